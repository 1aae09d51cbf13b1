package app.dialog

import app.R

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

// Dialog whose content is placed inside an inflated container layout.
abstract class ContainerHolder<T : ViewDataBinding>(
    context: Context,
    layoutId: Int,
    cancel: Boolean = false,
    canceledOnTouchOutside: Boolean = true
) : BaseDialog<T>(context, layoutId, cancel, canceledOnTouchOutside) {

    /**
     * Inflated once, on first access, with no parent view.
     */
    private val containerView by lazy {
        View.inflate(context, R.layout.layout_container, null) as ViewGroup
    }

    override fun getContainer(): ViewGroup? = mContainerLayout

    /**
     * getContainer returns this inner view, while getContainerLayout returns the outer inflated
     * layout; both come from the same single inflation.
     */
    val mContainerLayout by lazy {
        containerView.findViewById<ViewGroup>(R.id.container_layout)
    }

    override fun getContainerLayout(): ViewGroup? = containerView
}
