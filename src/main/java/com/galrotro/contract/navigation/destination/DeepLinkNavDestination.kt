/*
 * Describes a deep-link destination by its URI plus an optional Int,
 * removeFragmentFromNavController. Equality and hashing cover both, with a null Int hashing as 0.
 */
package com.galrotro.contract.navigation.destination

public class DeepLinkNavDestination(
    public val uri: String,
    public val removeFragmentFromNavController: Int?
) : AppDestination {
    /**
     * Lets callers pass only a URI, in which case removeFragmentFromNavController is null.
     */
    public constructor(uri: String): this(uri, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkNavDestination) return false
        return uri == other.uri && removeFragmentFromNavController == other.removeFragmentFromNavController
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + (removeFragmentFromNavController?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeepLinkNavDestination(uri=$uri, removeFragmentFromNavController=$removeFragmentFromNavController)"
    }
}
