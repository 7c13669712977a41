package com.galrotro.contract.navigation.destination

class EventTicketsNavDestination(
    seed: Seed.NoContent,
    val clearTop: Boolean,
) : SharedDestination {
    /**
     * Typed as Seed, but the constructor only accepts NoContent, so ContentAvailable is never
     * stored here.
     */
    val seed: Seed = seed

    sealed interface Seed {
        val eventId: Long

        data class NoContent(override val eventId: Long) : Seed

        data class ContentAvailable(
            override val eventId: Long = 0,
            val content: Any? = null,
        ) : Seed
    }

    /**
     * Two destinations match when seed and clearTop both match, e.g. NoContent(5) equals
     * NoContent(5).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTicketsNavDestination) return false

        if (seed != other.seed) return false
        if (clearTop != other.clearTop) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seed.hashCode()
        result = 31 * result + clearTop.hashCode()
        return result
    }

    override fun toString(): String = "EventTicketsNavDestination(seed=$seed, clearTop=$clearTop)"
}
