/*
 * Runs a recording screen. Its RecordViewModel starts recording once the binding is ready and
 * stops when the view is destroyed. Result text from the view model is shown live. Cancel closes
 * the activity. Save opens the result screen with the current text, then closes the activity. A
 * MineFragment fills the container, and the mine button opens the drawer from the end edge.
 */
package com.elretra.voicetotext.ui

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.SaveResultBaseBinding
import com.elretra.voicetotext.R
import com.dornenor.common.base.HdBingBaseFragment
import click.setDebounceClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.voice.AppNavigator

class RecordingFragment : HdBingBaseFragment<SaveResultBaseBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_recording

    /**
     * The factory always builds a new RecordViewModel, but the provider keeps one per fragment
     * store.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RecordViewModel() as T
            }
        }).get(RecordViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with startRecord at the end of onBindingCreated.
        viewModel.stopRecord()
    }

    override fun onBindingCreated(viewDataBinding: SaveResultBaseBinding, savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        observeLive(viewModel.resultLiveData) {
            getBinding().resultText.text = it
        }
        getBinding().cancelLayout.setDebounceClick {
            mActivity.finish()
        }
        getBinding().saveButton.setDebounceClick {
            // Sends an empty string if no result has arrived yet.
            AppNavigator.instance.openRecordResult(mActivity, viewModel.resultLiveData.value ?: "")
            lifecycleScope.launch {
                // The 300 ms wait runs on lifecycleScope, so the finish is dropped if the fragment
                // is destroyed first.
                delay(300)
                mActivity.finish()
            }
        }

        childFragmentManager.beginTransaction()
            .replace(R.id.container, MineFragment())
            .commit()

        viewDataBinding.mineButton.setDebounceClick {
            getBinding().drawerLayout.openDrawer(Gravity.END)
        }
        viewModel.startRecord()
    }
}
