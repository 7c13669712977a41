package com.uber.autodispose.lifecycle

import com.uber.autodispose.OutsideScopeException
import io.reactivex.Completable
import io.reactivex.functions.Predicate

object LifecycleScopes {
    /**
     * Resolves a [Completable] that completes once the provider's lifecycle reaches the end event
     * corresponding to its current event. Comparable events are matched by order, others by equality.
     *
     * @throws LifecycleNotStartedException if the lifecycle has not emitted an event yet.
     */
    @Throws(OutsideScopeException::class)
    @JvmStatic
    fun <E> resolveScopeFromLifecycle(provider: LifecycleScopeProvider<E>): Completable {
        val lastEvent = provider.peekLifecycle()
        val correspondingEvents = provider.correspondingEvents()
        if (lastEvent == null) {
            // No event has been emitted yet, so there is nothing to map to an end event.
            throw LifecycleNotStartedException()
        } else {
            val endedEvent: E = try {
                correspondingEvents.apply(lastEvent)
            } catch (e: Exception) {
                // A lifecycle that has already ended is rethrown to the caller. Any other mapping
                // failure is returned as an error Completable instead.
                return if (e is LifecycleEndedException) {
                    throw e
                } else {
                    Completable.error(e)
                }
            }
            return provider.lifecycle().skip(1)
                .takeUntil(
                    when (endedEvent){
                        is Comparable<*> -> COMPARABLE_COMPARATOR
                        else -> null
                    }?.let {
                        // Comparable events end the scope at the first event ordered at or after
                        // endedEvent. Other events need an exact equality match.
                        LifecycleScopesPredicate(0, it, endedEvent)
                    } ?: Predicate<Any?> { it == endedEvent }
                )
                .ignoreElements()
        }
    }

    /**
     * Natural-order comparator used for Comparable lifecycle events.
     */
    @JvmField
    val COMPARABLE_COMPARATOR: Comparator<Comparable<Any>> = Comparator { first, second -> first.compareTo(second) }
}
