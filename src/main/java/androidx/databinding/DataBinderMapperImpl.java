/*
 * Maps a layout resource id to the binding class that wraps an inflated view of that layout.
 * getDataBinder compares the id against eight layouts in turn and constructs the matching binding
 * from the given component and root view. An id outside those eight throws rather than returning
 * null, so a layout with no branch here fails as soon as it is bound.
 */
package androidx.databinding;

import android.view.View;

import com.elretra.voicetotext.R;

import app.binding.AgreementBinding;
import app.binding.BackResultBinding;
import app.binding.HomeDrawerBinding;
import app.binding.PermissionSettingsBinding;
import app.binding.PrivacyLinearBinding;
import app.binding.SaveResultBinding;
import databinding.DialogLoadingBinding;
import databinding.DialogTipsBinding;

/**
 * Which binding class each layout gets, as the data-binding compiler writes it for an app.
 */
final class DataBinderMapperImpl {
    /**
     * Holds only the static lookup, so no instance is ever created.
     */
    private DataBinderMapperImpl() {
    }

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_main) {
            return new HomeDrawerBinding(component, view);
        } else if (layoutId == R.layout.fragment_recording) {
            return new SaveResultBinding(component, view);
        } else if (layoutId == R.layout.fragment_mine) {
            return new PrivacyLinearBinding(component, view);
        } else if (layoutId == R.layout.fragment_perm_setting) {
            return new PermissionSettingsBinding(component, view);
        } else if (layoutId == R.layout.fragment_record_result) {
            return new BackResultBinding(component, view);
        } else if (layoutId == R.layout.dialog_agreement) {
            return new AgreementBinding(component, view);
        } else if (layoutId == R.layout.dialog_tips) {
            return new DialogTipsBinding(component, view);
        } else if (layoutId == R.layout.dialog_loading) {
            return new DialogLoadingBinding(component, view);
        }
        // The message carries the raw layout id, which is the only clue to which layout had no
        // branch.
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
