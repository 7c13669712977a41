/*
 * Dagger Factory for the nested AddPromoCodeLogic.Impl type; get builds no instance and throws a
 * NullPointerException each time.
 */
package com.galrotro.android.promocodes.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPromoCodeLogic_Impl_Factory implements Factory<AddPromoCodeLogic.Impl> {
  @Override
  public final AddPromoCodeLogic.Impl get() {
    throw null;
  }
}
