package unnamed

import java.util.ServiceLoader
import kotlinx.coroutines.internal.MainDispatcherFactory

object MainDispatcherLoader {

    private val useFastServiceLoader = SystemProps.booleanProperty("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    val mainDispatcher = createMainDispatcher()

    private fun createMainDispatcher(): MainDispatcher {
        return try {
            val factories = if (useFastServiceLoader) {
                ServiceRegistry.loadMainDispatcherFactories()
            } else {
                ServiceLoader.load(
                    MainDispatcherFactory::class.java,
                    MainDispatcherFactory::class.java.classLoader
                ).iterator().asSequence().toList()
            }
            factories.maxByOrNull { it.loadPriority }?.let { DispatcherFactory.createDispatcher(it, factories) }
                ?: DispatcherFactory.createMissingDispatcher()
        } catch (e: Throwable) {
            DispatcherFactory.createMissingDispatcher(e)
        }
    }
}
