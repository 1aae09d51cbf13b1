/*
 * Keeps five views of the agreement screen as final fields: title, subtitle and body text plus the
 * agree and disagree buttons. The constructor first hands the binding component, root and
 * observed-field count to ViewDataBinding, then assigns each view once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;

public abstract class AgreementBaseBinding extends ViewDataBinding {
  public final RTextView agreeButton;

  public final TextView contentText;

  public final RTextView disAgreeButton;

  public final TextView titleText;

  public final TextView subTitleText;

  public AgreementBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView agreeButton, TextView contentText, RTextView disAgreeButton, TextView titleText,
      TextView subTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.contentText = contentText;
    this.disAgreeButton = disAgreeButton;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
  }
}
