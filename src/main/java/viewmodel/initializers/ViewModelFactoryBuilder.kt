/*
 * Collects ViewModel initializers, each a class paired with a creation lambda over CreationExtras,
 * and turns them into an InitializerViewModelFactory.
 */
package viewmodel.initializers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
  @JvmField
  val initializers: MutableList<ViewModelInitializer<*>> = mutableListOf()

  @Suppress("UNUSED")
  fun build(): ViewModelProvider.Factory {
    // toTypedArray takes a snapshot, so initializers added after this call do not reach the
    // returned factory.
    return InitializerViewModelFactory(*initializers.toTypedArray())
  }

  @Suppress("UNUSED")
  fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
    initializers.add(ViewModelInitializer(clazz.java, initializer))
  }
}
