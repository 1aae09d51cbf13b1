/*
 * Holds three clickable text views of the privacy layout, permissionButton, yhxyButton and
 * yszcButton, as final fields assigned once after ViewDataBinding receives the component, root and
 * field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PrivacyBaseBinding extends ViewDataBinding {
  public final TextView permissionButton;

  public final TextView yhxyButton;

  public final TextView yszcButton;

  public PrivacyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView permissionButton, TextView yhxyButton, TextView yszcButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionButton = permissionButton;
    this.yhxyButton = yhxyButton;
    this.yszcButton = yszcButton;
  }
}
