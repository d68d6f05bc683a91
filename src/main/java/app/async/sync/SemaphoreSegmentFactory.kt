/*
 * Function object that builds a SemaphoreSegment after prev, passing 0 third.
 */
package app.async.sync

object SemaphoreSegmentFactory : (Long, SemaphoreSegment) -> SemaphoreSegment {

    override fun invoke(id: Long, prev: SemaphoreSegment) = SemaphoreSegment(id, prev, 0)
}
