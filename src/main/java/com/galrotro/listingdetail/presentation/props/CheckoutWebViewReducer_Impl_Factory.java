/*
 * Dagger-generated Factory for CheckoutWebViewReducer.Impl; it declares no providers or fields, so
 * get reads no dependencies and shares no state across calls.
 */
package com.galrotro.listingdetail.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckoutWebViewReducer_Impl_Factory implements Factory<CheckoutWebViewReducer.Impl> {
  @Override
  public CheckoutWebViewReducer.Impl get() {
    throw null;
  }
}
