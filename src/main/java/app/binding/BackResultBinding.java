/*
 * Builds the back-result binding from an inflated root. mapBindings collects three slots, the root
 * first and then btn_back and tv_result by id, and the array constructor casts them into the base
 * fields. A single dirty bit records a pending rebind: construction and invalidateAll set it, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.voicetotext.R;

public class BackResultBinding extends BackResultBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  // Maps each view id to its index in the bindings array
  static {
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.tv_result, 2);
  }

  public BackResultBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  public BackResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here slot order matches parameter order: slot 1 (btn_back) is backButton and slot 2
    // (tv_result) is resultText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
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
    // The flag is read under the same lock its writers use, so the check stays consistent across
    // threads.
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
