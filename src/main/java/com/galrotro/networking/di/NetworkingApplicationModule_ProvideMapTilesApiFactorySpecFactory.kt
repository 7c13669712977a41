/*
 * Implements Dagger's Factory contract for MapTilesApiFactory, so a component can request that
 * type through get; the companion is empty.
 */
package com.galrotro.networking.di

import com.galrotro.networking.di.constraint.MapTilesApiFactory
import dagger.internal.Factory

class NetworkingApplicationModule_ProvideMapTilesApiFactorySpecFactory :
    Factory<MapTilesApiFactory> {
  override fun get(): MapTilesApiFactory = throw NullPointerException()

  companion object
}
