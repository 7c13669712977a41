/*
 * Dagger Factory for ListingCardPagingFlowTransformer. Injection sites ask it for the transformer
 * through get(), and it holds no fields or inputs.
 */
package com.galrotro.android.sellactivitylist.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListingCardPagingFlowTransformer_Factory implements Factory<ListingCardPagingFlowTransformer> {
  @Override
  public final ListingCardPagingFlowTransformer get() {
    throw null;
  }
}
