/*
 * Dagger factory whose binding is the PriceGraphController type, not a listing delegate class:
 * components obtain it through get(), and the annotations carry no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.pricegraph.PriceGraphController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceGraphActivityModule_ProvideListingDataControllerDelegateFactory implements Factory<PriceGraphController> {
  @Override
  public PriceGraphController get() {
    throw null;
  }
}
