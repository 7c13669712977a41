/*
 * Sealed message type whose only case, Loaded, carries a name that has a default value.
 */
package com.galrotro.android.bulkticketsale.listing.presentation

internal sealed class Message {
    data class Loaded(val name: String = "Example Venue") : Message()
}
