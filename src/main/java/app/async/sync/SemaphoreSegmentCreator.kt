/*
 * Builds the same segment as SemaphoreSegmentFactory, passing 0 as the third constructor argument.
 */
package app.async.sync

/**
 * Create a new segment with the [id] and [prev].
 */
object SemaphoreSegmentCreator : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
