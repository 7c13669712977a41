/*
 * Holds a custom-tab URL, copied from the constructor parameter into uri. Equality uses uri alone,
 * and the hash is uri.hashCode()*31 + 1231.
 */
package com.galrotro.contract.navigation.destination

/**
 * The CustomTab destination.
 */
public class CustomTabNavDestination(
   url: String
) : SharedDestination {
    public val uri: String = url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTabNavDestination) return false
        return uri == other.uri
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + 1231
        return result
    }

    override fun toString(): String {
        return "CustomTabNavDestination(uri=$uri, addToBackStack=true)"
    }
}
