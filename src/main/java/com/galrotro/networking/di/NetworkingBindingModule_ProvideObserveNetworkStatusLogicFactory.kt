/*
 * Implements Dagger's Factory contract for ObserveNetworkStatusLogic, so a component can request
 * that type through get; the companion is empty.
 */
package com.galrotro.networking.di

import com.galrotro.networking.core.logic.ObserveNetworkStatusLogic
import dagger.internal.Factory

class NetworkingBindingModule_ProvideObserveNetworkStatusLogicFactory :
    Factory<ObserveNetworkStatusLogic> {
  override fun get(): ObserveNetworkStatusLogic = throw NullPointerException()

  companion object
}
