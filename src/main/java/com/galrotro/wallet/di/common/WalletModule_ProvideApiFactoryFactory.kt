/*
 * Implements Dagger's Factory contract for ApiFactory, with an empty companion object.
 */
package com.galrotro.wallet.di.common

import com.galrotro.api.contract.ApiFactory
import dagger.internal.Factory

class WalletModule_ProvideApiFactoryFactory : Factory<ApiFactory> {
  override fun `get`(): ApiFactory {
    throw NullPointerException()
  }

  companion object
}
