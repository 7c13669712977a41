/*
 * A Dagger Factory that supplies ListingDetailNavDestination.Args, the argument type nested in the
 * listing detail destination, to components through get(). It holds no fields or dependencies.
 */
package com.galrotro.android.legacy.checkout;

import com.galrotro.contract.navigation.destination.ListingDetailNavDestination;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutActivityModule_ProvideCheckoutNavDestinationArgsFactory implements Factory<ListingDetailNavDestination.Args> {
  @Override
  public ListingDetailNavDestination.Args get() {
    throw null;
  }
}
