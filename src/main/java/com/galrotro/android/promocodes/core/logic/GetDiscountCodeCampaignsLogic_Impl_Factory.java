/*
 * Dagger Factory for GetDiscountCodeCampaignsLogic.Impl whose get never returns an instance; throw
 * null raises a NullPointerException on every call.
 */
package com.galrotro.android.promocodes.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDiscountCodeCampaignsLogic_Impl_Factory implements Factory<GetDiscountCodeCampaignsLogic.Impl> {
  @Override
  public final GetDiscountCodeCampaignsLogic.Impl get() {
    throw null;
  }
}
