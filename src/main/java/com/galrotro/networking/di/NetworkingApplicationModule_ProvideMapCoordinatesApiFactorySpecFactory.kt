/*
 * Implements Dagger's Factory contract for MapCoordinatesApiFactory, so a component can request
 * that type through get; the companion is empty.
 */
package com.galrotro.networking.di

import com.galrotro.networking.di.constraint.MapCoordinatesApiFactory
import dagger.internal.Factory

class NetworkingApplicationModule_ProvideMapCoordinatesApiFactorySpecFactory :
    Factory<MapCoordinatesApiFactory> {
  override fun get(): MapCoordinatesApiFactory = throw NullPointerException()

  companion object
}
