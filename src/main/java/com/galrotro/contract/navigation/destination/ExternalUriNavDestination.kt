/*
 * Wraps a URI string for an external destination; equality and hash depend on that string alone,
 * so equal strings give equal destinations.
 */
package com.galrotro.contract.navigation.destination

public class ExternalUriNavDestination(
   public val uri: String
) : SharedDestination {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalUriNavDestination) return false
        return uri == other.uri
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "ExternalUriNavDestination(uri=$uri)"
    }
}
