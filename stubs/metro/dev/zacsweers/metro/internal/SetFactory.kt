// Stand-in for Metro (dev.zacsweers.metro), which no registry here serves: only what the app calls.
package dev.zacsweers.metro.internal

import dev.zacsweers.metro.Provider
import java.util.Collections

/**
 * Provides a multibound set: each call asks every individual provider for one element and every
 * collection provider for several, and returns them as a new read-only set in that order.
 */
public class SetFactory<T>(
    private val individualProviders: List<Provider<T>>,
    private val collectionProviders: List<Provider<Collection<T>>> = emptyList(),
) : Provider<Set<T>> {
    override fun invoke(): Set<T> {
        val result = LinkedHashSet<T>()
        for (provider in individualProviders) {
            result.add(provider())
        }
        for (provider in collectionProviders) {
            result.addAll(provider())
        }
        return Collections.unmodifiableSet(result)
    }
}
