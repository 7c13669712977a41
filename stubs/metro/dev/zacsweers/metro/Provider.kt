// Stand-in for Metro (dev.zacsweers.metro), which no registry here serves: only what the app calls.
package dev.zacsweers.metro

/** Supplies a value of [T] each time it is invoked. */
public fun interface Provider<out T> {
    public operator fun invoke(): T
}
