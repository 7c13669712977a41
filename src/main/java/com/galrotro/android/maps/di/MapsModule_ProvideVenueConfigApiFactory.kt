/*
 * Dagger Factory type for VenueConfigApi; callers get the value through get, and its companion
 * object is empty.
 */
package com.galrotro.android.maps.di

import com.galrotro.android.maps.data.api.VenueConfigApi

import dagger.internal.Factory

public class MapsModule_ProvideVenueConfigApiFactory : Factory<VenueConfigApi> {
  override fun get(): VenueConfigApi  {
    throw NullPointerException()
  }

  public companion object
}
