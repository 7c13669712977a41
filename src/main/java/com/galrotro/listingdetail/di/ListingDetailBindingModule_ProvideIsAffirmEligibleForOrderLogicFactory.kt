/*
 * Dagger Factory for IsAffirmEligibleForOrderLogic; get produces no instance and throws
 * NullPointerException on each call, with an empty companion object.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.core.logic.IsAffirmEligibleForOrderLogic
import dagger.internal.Factory

public class ListingDetailBindingModule_ProvideIsAffirmEligibleForOrderLogicFactory : Factory<IsAffirmEligibleForOrderLogic> {
  public override fun `get`(): IsAffirmEligibleForOrderLogic {
    throw NullPointerException()
  }

  public companion object {
  }
}
