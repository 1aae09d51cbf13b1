/*
 * Binds the save-result layout, whose root is the DrawerLayout, to SaveResultBaseBinding.
 * mapBindings returns six slots, with the root in slot 0 and five views by id in slots 1 to 5. The
 * array constructor casts each slot into its base field and sets one dirty bit, so the binding
 * reports pending work until executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elretra.voicetotext.R;

public class SaveResultBinding extends SaveResultBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  // Maps each view id to its index in the bindings array
  static {
    sViewsWithIds.put(R.id.btn_mine, 1);
    sViewsWithIds.put(R.id.tv_result, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.btn_save, 4);
    sViewsWithIds.put(R.id.container, 5);
  }

  public SaveResultBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public SaveResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The mapping is: 3 btn_cancel to cancelLayout, 1 btn_mine to mineButton, 4 btn_save to
    // saveButton, 5 container to containerLayout, 0 root to drawerLayout, and 2 tv_result to
    // resultText.
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.RFrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.ruffian.library.widget.RTextView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (DrawerLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // drawerLayout holds the root view, so the root's tag is cleared through that field.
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
