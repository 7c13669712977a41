package com.galrotro.android.buzzfeed.model

/**
 * Root of a Buzzfeed response.
 */
abstract class BuzzfeedResponse {
    /**
     * The top-level [BuzzfeedContentList] of the response.
     */
    abstract val data: BuzzfeedContentList<*, *>

    /**
     * Each response type must supply its own equality and hash.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int
}
