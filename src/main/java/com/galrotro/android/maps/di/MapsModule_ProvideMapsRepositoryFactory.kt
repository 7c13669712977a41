/*
 * Dagger Factory type for MapsRepository; callers get the value through get, and the companion
 * object declares no members.
 */
package com.galrotro.android.maps.di

import com.galrotro.android.maps.core.repository.MapsRepository

import dagger.internal.Factory

public class MapsModule_ProvideMapsRepositoryFactory : Factory<MapsRepository> {
  override fun get(): MapsRepository  {
    throw NullPointerException()
  }

  public companion object
}
