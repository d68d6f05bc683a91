/*
 * A segment of a semaphore's queue: its id and the segment before it. The pointers count is taken
 * as the factories pass it and not kept.
 */
package app.async.sync

class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, pointers: Int)
