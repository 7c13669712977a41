/*
 * Pairs a network availability value with the Network it refers to, which may be null, and gives
 * the pair value equality and a readable string.
 */
package com.aldabex.mobile.common

import android.net.Network

class ConnectivityStatus(
        val availability: NetworkAvailability,
        val network: Network?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectivityStatus) return false
        return availability == other.availability &&
                network == other.network
    }

    override fun hashCode(): Int {
        var result = availability.hashCode()
        // A null network hashes to 0, which matches equals treating two null networks as equal.
        result = 31 * result + (network?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConnectivityStatus(" +
                "availability=$availability, " +
                "network=$network)"
    }
}
