/*
 * Cancellation handler that marks slot index of its SemaphoreSegment as cancelled; invoke and
 * cancelAcquisition do the same and ignore the cause.
 */
package unnamed

class CancelSemaphoreAcquisitionHandler(
    private val segment: SemaphoreSegment,
    private val index: Int
) : CancellationHandler() {
    override fun invoke(cause: Throwable?) = cancelAcquisition(cause)

    override fun cancelAcquisition(cause: Throwable?) {
        segment.markCancelled(index)
    }
    override fun toString() = "CancelSemaphoreAcquisitionHandler[$segment, $index]"
}
