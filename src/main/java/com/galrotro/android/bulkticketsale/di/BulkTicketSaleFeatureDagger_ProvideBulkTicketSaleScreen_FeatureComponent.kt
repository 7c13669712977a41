/*
 * Declares the feature component for the bulk ticket sale screen. Its type arguments bind the
 * screen's message, model, props and provided effects into the PresentationDependencies it
 * supplies, with Parcelable as the remaining runtime helper type.
 */
package com.galrotro.android.bulkticketsale.di

import android.os.Parcelable
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleProvidedEffects
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent :
    FeatureComponent<PresentationDependencies<OolongRuntimeHelper<BulkTicketSaleMessage, BulkTicketSaleModel, BulkTicketSaleProps, Parcelable>, BulkTicketSaleProvidedEffects>> {
    /**
     * Has a single method that produces the component, so callers depend on this factory rather
     * than on a concrete implementation.
     */
    interface Factory {
        fun provideBulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent(): BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent
    }
}
