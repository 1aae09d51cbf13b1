/*
 * Holds the home screen's views as final fields: the drawer layout, a frame container, a result
 * text view, an image control and an image-button control. The constructor first passes the
 * binding component, root and observed-field count to ViewDataBinding, then assigns each view once
 * in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class HomeDrawerBaseBinding extends ViewDataBinding {
  public final ImageView mineButton;

  public final ImageButton recordButton;

  public final FrameLayout containerLayout;

  public final DrawerLayout drawerLayout;

  public final TextView resultText;

  public HomeDrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mineButton, ImageButton recordButton, FrameLayout containerLayout,
      DrawerLayout drawerLayout, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineButton = mineButton;
    this.recordButton = recordButton;
    this.containerLayout = containerLayout;
    this.drawerLayout = drawerLayout;
    this.resultText = resultText;
  }
}
