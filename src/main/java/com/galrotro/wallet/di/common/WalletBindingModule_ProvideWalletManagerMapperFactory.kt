/*
 * Implements Dagger's Factory for WalletManagerMapper; get() throws NullPointerException on every
 * call.
 */
package com.galrotro.wallet.di.common

import com.galrotro.wallet.presentation.WalletManagerMapper
import dagger.internal.Factory

public class WalletBindingModule_ProvideWalletManagerMapperFactory : Factory<WalletManagerMapper> {
  public override fun get(): WalletManagerMapper = throw NullPointerException()

  public companion object
}
