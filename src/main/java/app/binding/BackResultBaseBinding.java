/*
 * Holds the back button and result text view of one inflated layout as final fields, assigned
 * after ViewDataBinding receives the component, root and field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BackResultBaseBinding extends ViewDataBinding {
  public final TextView backButton;

  public final TextView resultText;

  public BackResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backButton, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.resultText = resultText;
  }
}
