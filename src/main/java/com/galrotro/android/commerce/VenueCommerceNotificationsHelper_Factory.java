/*
 * Dagger factory for VenueCommerceNotificationsHelper, which the generated component reads through
 * get(), with empty scope and qualifier metadata.
 */
package com.galrotro.android.commerce;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class VenueCommerceNotificationsHelper_Factory implements Factory<VenueCommerceNotificationsHelper> {
    @Override
    public VenueCommerceNotificationsHelper get() {
        throw null;
    }
}
