/*
 * Declares a Dagger factory bound to TransfersRepository, and its Factory type argument alone
 * decides which injection requests it serves.
 */
package com.galrotro.android.transfers.feature

import com.galrotro.android.transfers.core.repository.TransfersRepository

import dagger.internal.Factory

public class TransfersBindingModule_ProvideTransfersRepositoryFactory : Factory<TransfersRepository>
    {
  public override fun `get`(): TransfersRepository = throw NullPointerException()

  public companion object
}
