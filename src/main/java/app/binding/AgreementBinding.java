/*
 * Connects the agreement layout's views to AgreementBaseBinding and keeps one dirty flag.
 * mapBindings fills a six-slot array with the root in slot 0 and the five ids from sViewsWithIds
 * in slots 1 to 5. The array constructor casts the slots in base-parameter order, tags the root
 * and marks the binding dirty so that a rebind is requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.voicetotext.R;

public class AgreementBinding extends AgreementBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final RelativeLayout rootLayout;

  // Maps each view id to its index in the bindings array
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.tv_sub_title, 2);
    sViewsWithIds.put(R.id.contentText, 3);
    sViewsWithIds.put(R.id.disAgreenView, 4);
    sViewsWithIds.put(R.id.agreenView, 5);
  }

  public AgreementBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public AgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: 5 agreenView becomes agreeButton, 3 contentText
    // stays contentText, 4 disAgreenView becomes disAgreeButton, 1 title becomes titleText and 2
    // tv_sub_title becomes subTitleText.
    super(bindingComponent, root, 0
        , (com.ruffian.library.widget.RTextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (com.ruffian.library.widget.RTextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // This runs after the lock is released, so the flag is already set when the rebind is
    // requested.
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
