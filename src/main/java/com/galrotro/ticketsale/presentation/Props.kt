/*
 * Sealed props with two cases: Loading carries nothing, and Loaded carries a name.
 */
package com.galrotro.ticketsale.presentation

sealed class Props {
	object Loading : Props()
	data class Loaded(
		val name: String,
	) : Props()
}
