/*
 * Contributes the listing fragment's provider component to FeatureHostScope rather than
 * FeatureScope, so it reaches components merged with the host scope and not the feature ones.
 */
package anvil.hint.merge.com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.di.BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_reference: KClass<*> =
    BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent::class
/**
 * The scope class listed here decides which merged components receive the reference, and only
 * FeatureHostScope is listed.
 */
public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_scope0: KClass<*> =
    FeatureHostScope::class
