/*
 * Binds the home drawer layout, whose root view is itself the DrawerLayout, so the class has no
 * separate root field. mapBindings returns five slots, with the root in slot 0 and four views by
 * id in slots 1 to 4. The array constructor casts them into the base fields and starts with one
 * dirty bit set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elretra.voicetotext.R;

public class HomeDrawerBinding extends HomeDrawerBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // Maps each view id to its index in the bindings array
  static {
    sViewsWithIds.put(R.id.btn_mine, 1);
    sViewsWithIds.put(R.id.tv_result, 2);
    sViewsWithIds.put(R.id.btn_record, 3);
    sViewsWithIds.put(R.id.container, 4);
  }

  public HomeDrawerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  public HomeDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root, cast to DrawerLayout and stored as drawerLayout. Slot 3
    // (btn_record) becomes recordButton and slot 4 (container) becomes containerLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (DrawerLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // The root's tag is cleared through drawerLayout because that field holds the root view.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // No binding expressions; only clears the dirty flags
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
