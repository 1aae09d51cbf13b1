/*
 * Opens fragments in a generic host page. Navigator puts the fragment's class name and an optional
 * argument bundle into an intent for HostActivity. HostActivity builds that class by name through
 * the fragment factory and shows it as the whole content, so the class needs a constructor the
 * factory can call.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dornenor.common.base.HdBaseActivity

object Navigator {
    const val EXTRA_FRAGMENT = "fragment"
    const val EXTRA_ARGUMENTS = "arguments"

    /**
     * Opens a page that hosts a new fragmentClass with bundle as its arguments.
     */
    fun open(context: Context, fragmentClass: Class<out Fragment>, bundle: Bundle? = null) {
        val intent = Intent(context, HostActivity::class.java)
            .putExtra(EXTRA_FRAGMENT, fragmentClass.name)
            .putExtra(EXTRA_ARGUMENTS, bundle)
        // Starting an activity from a context that is not an activity requires the new-task flag.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

/**
 * The page that Navigator opens.
 */
class HostActivity : HdBaseActivity() {
    override fun setupContent(bundle: Bundle?) {
        // On recreation the fragment manager has already restored the fragment.
        if (bundle != null) return
        val fragment = supportFragmentManager.fragmentFactory
            .instantiate(classLoader, intent.getStringExtra(Navigator.EXTRA_FRAGMENT)!!)
        fragment.arguments = intent.getBundleExtra(Navigator.EXTRA_ARGUMENTS)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
