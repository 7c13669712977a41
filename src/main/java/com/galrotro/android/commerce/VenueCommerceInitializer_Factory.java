/*
 * Dagger factory that supplies VenueCommerceInitializer to the generated component through get();
 * its metadata annotations name no scope and no qualifier.
 */
package com.galrotro.android.commerce;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VenueCommerceInitializer_Factory implements Factory<VenueCommerceInitializer> {
    @Override
    public VenueCommerceInitializer get() {
        throw null;
    }
}
