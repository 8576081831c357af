package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation

class ResumeOnCompletion(
    job: CoroutineJob,
    private val continuation: Continuation<UnitInstance>
) : JobCompletionNode<CoroutineJob>(job) {
    override fun invoke(cause: Throwable?): UnitInstance {
        onCancellation(cause)
        return UnitInstance.INSTANCE
    }

    override fun onCancellation(cause: Throwable?) {
        continuation.resumeWith(Result.success(UnitInstance.INSTANCE))
    }

    override fun toString(): String = "ResumeOnCompletion[$continuation]"
}
