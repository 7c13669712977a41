// Stand-in for Metro (dev.zacsweers.metro), which no registry here serves: only what the app calls.
package dev.zacsweers.metro.internal

import dev.zacsweers.metro.Provider

/** A provider that always returns the one [value] it was built with. */
public class InstanceFactory<T>(public val value: T) : Provider<T> {
    override fun invoke(): T = value
}
