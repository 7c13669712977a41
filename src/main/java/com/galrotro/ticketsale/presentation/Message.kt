/*
 * Sealed message type whose single case, Loaded, carries a name with a default.
 */
package com.galrotro.ticketsale.presentation

sealed class Message {
	data class Loaded(
		val name: String = "Seat Geek",
	) : Message()
}
