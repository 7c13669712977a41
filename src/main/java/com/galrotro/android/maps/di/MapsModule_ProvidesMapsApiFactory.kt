/*
 * Dagger Factory type for MapsApi; the value comes through get, and the companion object is empty.
 */
package com.galrotro.android.maps.di

import com.galrotro.android.maps.data.api.MapsApi

import dagger.internal.Factory

public class MapsModule_ProvidesMapsApiFactory : Factory<MapsApi> {
  override fun get(): MapsApi  {
    throw NullPointerException()
  }

  public companion object
}
