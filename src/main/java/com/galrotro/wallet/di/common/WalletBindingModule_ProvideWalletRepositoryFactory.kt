/*
 * Implements Dagger's Factory for WalletRepository; get() throws NullPointerException on every
 * call.
 */
package com.galrotro.wallet.di.common

import com.galrotro.wallet.core.repository.WalletRepository
import dagger.internal.Factory

public class WalletBindingModule_ProvideWalletRepositoryFactory : Factory<WalletRepository> {
  public override fun get(): WalletRepository = throw NullPointerException()

  public companion object
}
