/*
 * Connects the agree layout's views to AgreeBaseBinding and tracks whether a rebind is due. The
 * two-argument constructor asks ViewDataBinding.mapBindings for a three-slot array, and the array
 * constructor casts the slots into fields, tags the root and marks the binding dirty.
 * invalidateAll sets the flag and requests a rebind, and executeBindings resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.voicetotext.R;

public class AgreeBinding extends AgreeBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  // Maps each view id to its index in the bindings array
  static {
    sViewsWithIds.put(R.id.btn_refuse, 1);
    sViewsWithIds.put(R.id.btn_agree, 2);
  }

  public AgreeBinding(DataBindingComponent bindingComponent, View root) {
    // Size 3 covers slot 0 for the root plus slots 1 and 2 named in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  public AgreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (btn_agree) is passed first because the base takes agreeButton before refuseButton;
    // the 0 means there are no observed variables to track.
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.RTextView) bindings[2]
        , (com.ruffian.library.widget.RTextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // After this, hasPendingBindings returns false until the flags are set again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
