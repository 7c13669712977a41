package com.galrotro.android.maps.core.repository

/**
 * Internal to this module and declares no members.
 */
internal interface MapsRepository {
  
}
