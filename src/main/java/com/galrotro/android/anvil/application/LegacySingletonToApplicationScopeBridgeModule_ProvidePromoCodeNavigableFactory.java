/*
 * Dagger factory for PromoCodeNavigable; generated component code calls get(), and the empty
 * qualifier and scope metadata mark the binding as unqualified and unscoped.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.contract.navigation.PromoCodeNavigable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidePromoCodeNavigableFactory implements Factory<PromoCodeNavigable> {
  @Override
  public PromoCodeNavigable get() {
    throw null;
  }
}
