/*
 * Implements Dagger's Factory contract for NetworkingRepository, so a component can request that
 * type through get; the companion is empty.
 */
package com.galrotro.networking.di

import com.galrotro.networking.core.repository.NetworkingRepository
import dagger.internal.Factory

class NetworkingBindingModule_ProvideNetworkingRepositoryFactory :
    Factory<NetworkingRepository> {
  override fun get(): NetworkingRepository = throw NullPointerException()

  companion object
}
