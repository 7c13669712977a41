/*
 * Dagger Factory type for SeatsApi; the value comes through get, and the companion object is
 * empty.
 */
package com.galrotro.android.maps.di

import com.galrotro.android.maps.data.api.SeatsApi

import dagger.internal.Factory

public class MapsModule_ProvideSeatsApiFactory : Factory<SeatsApi> {
  override fun get(): SeatsApi  {
    throw NullPointerException()
  }

  public companion object
}
