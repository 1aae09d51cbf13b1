/*
 * Holds the agree and refuse text views of one inflated layout as final fields, assigned once
 * after ViewDataBinding receives the binding component, root and observed-field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;

public abstract class AgreeBaseBinding extends ViewDataBinding {
  public final RTextView agreeButton;

  public final RTextView refuseButton;

  public AgreeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView agreeButton, RTextView refuseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.refuseButton = refuseButton;
  }
}
