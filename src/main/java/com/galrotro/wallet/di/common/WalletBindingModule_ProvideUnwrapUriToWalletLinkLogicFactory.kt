/*
 * Implements Dagger's Factory contract for UnwrapUriToWalletLinkLogic; get() throws
 * NullPointerException on every call.
 */
package com.galrotro.wallet.di.common

import com.galrotro.wallet.core.logic.UnwrapUriToWalletLinkLogic
import dagger.internal.Factory

public class WalletBindingModule_ProvideUnwrapUriToWalletLinkLogicFactory : Factory<UnwrapUriToWalletLinkLogic> {
  public override fun get(): UnwrapUriToWalletLinkLogic =
      throw NullPointerException()

  public companion object
}
