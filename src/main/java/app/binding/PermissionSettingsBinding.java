/*
 * Binds the permission settings layout to SettingsBaseBinding. mapBindings gives a five-slot
 * array, with the root in slot 0 and four id-matched views in slots 1 to 4. The array constructor
 * casts two LinearLayouts and two TextViews into the base fields, keeps the root as rootLayout,
 * and sets one dirty bit so that a rebind is requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.voicetotext.R;

public class PermissionSettingsBinding extends SettingsBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  // Maps each view id to its index in the bindings array
  static {
    sViewsWithIds.put(R.id.btn_to_setting1, 1);
    sViewsWithIds.put(R.id.tv_camera, 2);
    sViewsWithIds.put(R.id.btn_to_setting2, 3);
    sViewsWithIds.put(R.id.tv_strorae, 4);
  }

  public PermissionSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  public PermissionSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered for the base: 1 btn_to_setting1 and 3 btn_to_setting2 become
    // setting1Button and setting2Button, 2 tv_camera becomes recordAudioText, and 4 tv_strorae
    // becomes storageText.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
