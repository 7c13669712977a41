/*
 * Models a state that is either the Loading singleton or Loaded with a name.
 */
package com.galrotro.twofactor.presentation

sealed class Model {
    object Loading : Model()
    data class Loaded(val name: String) : Model()
}
