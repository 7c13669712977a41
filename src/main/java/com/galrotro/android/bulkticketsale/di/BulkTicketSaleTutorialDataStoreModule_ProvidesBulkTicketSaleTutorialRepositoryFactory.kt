/*
 * Declares a Dagger factory type for SmartPricingTutorialRepository; its companion holds no
 * provider, and get() throws instead of building a repository.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.android.bulkticketsale.tutorial.core.repository.SmartPricingTutorialRepository
import dagger.internal.Factory

public class BulkTicketSaleTutorialDataStoreModule_ProvidesBulkTicketSaleTutorialRepositoryFactory : Factory<SmartPricingTutorialRepository> {
  override fun get(): SmartPricingTutorialRepository {
    throw NullPointerException()
  }

  public companion object
}
