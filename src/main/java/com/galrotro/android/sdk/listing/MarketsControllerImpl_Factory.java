/*
 * Dagger factory through which the component obtains MarketsControllerImpl; a request for that
 * type in the graph is resolved by calling get().
 */
package com.galrotro.android.sdk.listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MarketsControllerImpl_Factory implements Factory<MarketsControllerImpl> {
  @Override
  public final MarketsControllerImpl get() {
    throw null;
  }
}
