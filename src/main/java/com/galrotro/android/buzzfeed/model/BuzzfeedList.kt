package com.galrotro.android.buzzfeed.model

/**
 * Explicit type wrapper around a list of [BuzzfeedContent].
 */
abstract class BuzzfeedList {
    /**
     * A list of all the [BuzzfeedContent] returned on this [BuzzfeedList]
     */
    abstract val content: List<BuzzfeedContent<*, *>>
    /**
     * Subclasses must define value equality, since the base class gives none.
     */
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int
}
