package com.galrotro.android.helpchat.view

/**
 * A single-slot holder that keeps one value together with the owner it was built for.
 */
internal class KeptForOwner<T : Any> {
    internal var kept: Pair<Any?, T>? = null

    /**
     * Returns the value kept for [owner], or builds one via [factory] and keeps it.
     * The [factory] receives the kept value (or null on first use) to reuse.
     */
    fun getOrCreate(
        owner: Any?,
        factory: (previous: T?) -> T,
    ): T {
        val previous = kept
        // Owners compare by equals, so an equal owner, or two nulls, reuses the kept value.
        if (previous != null && previous.first == owner) return previous.second
        // There is one slot, so a new owner replaces the kept pair.
        return factory(previous?.second).also { kept = owner to it }
    }
}
