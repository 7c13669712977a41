/*
 * Sealed model states: Loading holds no data, and Loaded holds a name.
 */
package com.galrotro.ticketsale.presentation

sealed class Model {
	object Loading : Model()
	data class Loaded(
		val name: String,
	) : Model()
}
