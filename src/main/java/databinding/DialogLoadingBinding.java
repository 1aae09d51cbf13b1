/*
 * Binds the loading dialog layout: a root FrameLayout that holds a Lottie animation view. The
 * constructor maps the view tree into an array by id, casts both entries into fields and marks the
 * binding dirty. The layout has no binding expressions, so executeBindings only clears that flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.elretra.voicetotext.R;

public class DialogLoadingBinding extends ViewDataBinding {
  /**
   * Index 0 is reserved for the root, so the ids in this table start at 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final FrameLayout rootLayout;

  public final LottieAnimationView loadingView;

  // Maps each view id to its index in the bindings array
  static {
    sViewsWithIds.put(R.id.loading_view, 1);
  }

  public DialogLoadingBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 2 slots: the root and the loading view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  public DialogLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.loadingView = (LottieAnimationView) bindings[1];
    // Clears the tag left on the root, then setRootTag links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit is the only flag this layout needs.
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
