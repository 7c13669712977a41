/*
 * Serializable pairing of a required title with its action.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffHeaderAction(
  val title: String,
  val action: BffAction,
)
