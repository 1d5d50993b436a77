// Stand-ins for the view-model plumbing MainActivity uses under renamed names, on the real
// androidx.lifecycle classes (lifecycle-viewmodel): ViewModelLazy (LazyViewModel, `by viewModels`),
// ViewModelStore (ModelStore), ViewModelProvider (ViewModelFactoryProvider), Kotlin's
// SynchronizedLazyImpl (LazyValue, `by lazy`) and Reflection.getOrCreateKotlinClass (ClassRefs);
// and the app's ViewModelProvider.Factory (ViewModelFactory), whose kind 0 builds the one
// MailViewModel on the application's AppEnvironment.
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Reflection.getOrCreateKotlinClass. */
object ClassRefs {
    @JvmStatic
    fun of(javaClass: Class<*>): KClass<*> = javaClass.kotlin
}

/** ViewModelStore. */
class ModelStore : ViewModelStore()

/** ViewModelProvider(store, factory). */
class ViewModelFactoryProvider(store: ViewModelStore, factory: ViewModelProvider.Factory) {
    private val provider = ViewModelProvider.create(store, factory, CreationExtras.Empty)

    @Suppress("UNCHECKED_CAST")
    fun get(modelClass: KClass<*>): ViewModel = provider.get(modelClass as KClass<ViewModel>)
}

/**
 * ViewModelLazy: on first use, the view model of [viewModelClass] from the store the first
 * producer gives, made by the factory the second gives if the store has none yet.
 */
@Suppress("UNCHECKED_CAST")
class LazyViewModel(
    viewModelClass: KClass<*>,
    storeProducer: Function0<*>,
    factoryProducer: Function0<*>,
    extrasProducer: Function0<*>,
) : Lazy<ViewModel> by ViewModelLazy(
    viewModelClass as KClass<ViewModel>,
    storeProducer as () -> ViewModelStore,
    factoryProducer as () -> ViewModelProvider.Factory,
    extrasProducer as () -> CreationExtras,
)

/** SynchronizedLazyImpl: the initializer runs once, on first use. */
@Suppress("UNCHECKED_CAST")
class LazyValue(initializer: Function0<*>) : Lazy<Any?> by lazy(initializer as () -> Any?)

/**
 * The app's view-model factory. Its one kind (0) makes MailViewModel on [repository], the
 * application's AppEnvironment.
 */
class ViewModelFactory(private val kind: Int, private val repository: Any?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        MailViewModel(repository as AppEnvironment) as T
}
