/*
 * Dagger Factory type for the IsMerchandisingAssetsFeatureEnabled binding, which callers obtain
 * through get; the companion object declares no members.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.core.logic.IsMerchandisingAssetsFeatureEnabled
import dagger.internal.Factory

class ListingDetailBindingModule_ProvideIsMerchandisingAssetsFeatureEnabledFactory :
    Factory<IsMerchandisingAssetsFeatureEnabled> {
    override fun get(): IsMerchandisingAssetsFeatureEnabled {
        throw NullPointerException()
    }

    companion object
}
