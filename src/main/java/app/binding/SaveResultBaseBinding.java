/*
 * Holds the save-result screen's views as final fields: a drawer layout, a frame container, a
 * result text view, an image control, and cancel and save controls built from RFrameLayout and
 * RTextView widgets. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding first, then assigns the six views in parameter order, each exactly once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public abstract class SaveResultBaseBinding extends ViewDataBinding {
  public final RFrameLayout cancelLayout;

  public final ImageView mineButton;

  public final RTextView saveButton;

  public final FrameLayout containerLayout;

  public final DrawerLayout drawerLayout;

  public final TextView resultText;

  public SaveResultBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RFrameLayout cancelLayout, ImageView mineButton, RTextView saveButton,
      FrameLayout containerLayout, DrawerLayout drawerLayout, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = cancelLayout;
    this.mineButton = mineButton;
    this.saveButton = saveButton;
    this.containerLayout = containerLayout;
    this.drawerLayout = drawerLayout;
    this.resultText = resultText;
  }
}
