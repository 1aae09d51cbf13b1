/*
 * Binds the tips dialog layout: a LinearLayout root with an animated icon, title and message
 * texts, cancel and confirm buttons, and a Space. The constructor collects the root and the six
 * child views found by id into a seven-slot array, casts each into a final field and requests one
 * rebind. The layout has no binding expressions, so that rebind only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.elretra.voicetotext.R;

public class DialogTipsBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  public final LottieAnimationView lottieIcon;

  public final TextView tvTitle;

  public final TextView tvMessage;

  public final TextView btnCancel;

  public final Space space;

  public final TextView btnSure;

  // Maps each view id to its index in the bindings array
  static {
    sViewsWithIds.put(R.id.lottie_icon, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_message, 3);
    sViewsWithIds.put(R.id.btn_cancel, 4);
    sViewsWithIds.put(R.id.space, 5);
    sViewsWithIds.put(R.id.btn_sure, 6);
  }

  public DialogTipsBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 7 slots: index 0 for the root and 1 to 6 for the ids in the table above, so
    // this size and that table must change together.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  public DialogTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each cast must match the view type in the layout; a mismatch throws ClassCastException while
    // the binding is built.
    this.rootLayout = (LinearLayout) bindings[0];
    this.lottieIcon = (LottieAnimationView) bindings[1];
    this.tvTitle = (TextView) bindings[2];
    this.tvMessage = (TextView) bindings[3];
    this.btnCancel = (TextView) bindings[4];
    this.space = (Space) bindings[5];
    this.btnSure = (TextView) bindings[6];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    // Takes the same lock as hasPendingBindings and executeBindings, so the flag is never read
    // halfway through a change.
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
