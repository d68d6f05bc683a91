/*
 * A waiting lock request, with the owner that asks for the mutex.
 */
package app.async.sync

class OwnerContinuation(val owner: Any?)
