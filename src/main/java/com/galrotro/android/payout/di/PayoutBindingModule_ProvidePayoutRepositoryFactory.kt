/*
 * Dagger Factory implementation whose get method is typed to yield a PayoutRepository; its
 * companion object is empty.
 */
package com.galrotro.android.payout.di

import com.galrotro.payout.core.repository.PayoutRepository
import dagger.internal.Factory

public class PayoutBindingModule_ProvidePayoutRepositoryFactory : Factory<PayoutRepository> {
  override fun `get`(): PayoutRepository {
    throw NullPointerException()
  }

  public companion object
}
