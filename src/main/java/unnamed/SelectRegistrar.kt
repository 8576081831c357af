package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

interface SelectRegistrar {
    @InternalCoroutinesApi
    fun <R> registerInSelect(select: SelectTarget<in R>, block: (ResultContinuation<in R>) -> Any?)
}
