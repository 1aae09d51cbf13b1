/*
 * Hosts MainFragment as the whole content view.
 */
package com.elretra.voicetotext

import android.os.Bundle
import com.dornenor.common.base.HdBaseActivity
import com.elretra.voicetotext.ui.MainFragment

class MainActivity : HdBaseActivity() {
    override fun setupContent(bundle: Bundle?) {
        // Skipped on recreation, because the fragment manager restores the existing fragment.
        if (bundle == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MainFragment()).commit()
        }
    }
}
