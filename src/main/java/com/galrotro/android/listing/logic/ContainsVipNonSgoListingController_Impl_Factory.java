/*
 * Dagger factory that supplies ContainsVipNonSgoListingController.Impl objects, which need no
 * dependencies.
 */
package com.galrotro.android.listing.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContainsVipNonSgoListingController_Impl_Factory implements Factory {
  @Override
  public final Object get() {
    // Builds a new Impl on each call and caches nothing, so two calls return two distinct objects.
    return new ContainsVipNonSgoListingController.Impl();
  }

  public static final class InstanceHolder {
    static {
      new ContainsVipNonSgoListingController_Impl_Factory();
    }
  }
}
