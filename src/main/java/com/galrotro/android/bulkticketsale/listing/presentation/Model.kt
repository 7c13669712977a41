/*
 * Sealed model state: either the singleton Loading object or Loaded carrying a name.
 */
package com.galrotro.android.bulkticketsale.listing.presentation

internal sealed class Model {
    object Loading : Model()
    data class Loaded(val name: String) : Model()
}
