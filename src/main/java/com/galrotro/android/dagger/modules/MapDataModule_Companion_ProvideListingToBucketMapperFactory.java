/*
 * Dagger factory backing a MapDataModule companion provider of ListingToBucketMapper; the
 * generated component obtains it through get(), and the metadata annotations list no scope or
 * qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.maps.util.ListingToBucketMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDataModule_Companion_ProvideListingToBucketMapperFactory implements Factory<ListingToBucketMapper> {
    @Override
    public ListingToBucketMapper get() {
        throw null;
    }
}
