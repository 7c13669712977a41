/*
 * Dagger-generated Factory for ListingDetailAppBarViewReducer.Impl, whose get needs no
 * dependencies because Impl is built with its no-argument constructor.
 */
package com.galrotro.listingdetail.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingDetailAppBarViewReducer_Impl_Factory implements Factory<ListingDetailAppBarViewReducer.Impl> {
  @Override
  public ListingDetailAppBarViewReducer.Impl get() {
    // Each call builds a fresh Impl, so separate callers never share one instance unless they keep
    // it themselves.
    return new ListingDetailAppBarViewReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
