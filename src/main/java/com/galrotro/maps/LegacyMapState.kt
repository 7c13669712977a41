/*
 * Map loading states; Error carries the retry action to invoke.
 */
package com.galrotro.maps

sealed class LegacyMapState {
  object Loading : LegacyMapState()
  object Loaded : LegacyMapState()
  object NoMap : LegacyMapState()
  data class Error(val retry: () -> Unit) : LegacyMapState()
}
