/*
 * Binds the privacy layout, which has a FrameLayout root, to PrivacyBaseBinding. mapBindings
 * returns four slots: the root in slot 0, then btn_yszc, btn_yhxy and btn_permission in slots 1 to
 * 3. The array constructor casts them, tags the root and sets one dirty bit, which executeBindings
 * later clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.voicetotext.R;

public class PrivacyBinding extends PrivacyBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final FrameLayout rootLayout;

  // Maps each view id to its index in the bindings array
  static {
    sViewsWithIds.put(R.id.btn_yszc, 1);
    sViewsWithIds.put(R.id.btn_yhxy, 2);
    sViewsWithIds.put(R.id.btn_permission, 3);
  }

  public PrivacyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  public PrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in reverse: 3 btn_permission is permissionButton, 2 btn_yhxy is yhxyButton
    // and 1 btn_yszc is yszcButton.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The root must be a FrameLayout here; any other root type makes this cast throw
    // ClassCastException.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
