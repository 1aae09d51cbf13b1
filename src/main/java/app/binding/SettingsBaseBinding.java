package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views for the permission settings layout. Fields are final and set once, passed in the order
 * setting1Button, setting2Button, recordAudioText, storageText.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
  public final LinearLayout setting1Button;

  public final LinearLayout setting2Button;

  public final TextView recordAudioText;

  public final TextView storageText;

  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout setting1Button, LinearLayout setting2Button, TextView recordAudioText,
      TextView storageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setting1Button = setting1Button;
    this.setting2Button = setting2Button;
    this.recordAudioText = recordAudioText;
    this.storageText = storageText;
  }
}
