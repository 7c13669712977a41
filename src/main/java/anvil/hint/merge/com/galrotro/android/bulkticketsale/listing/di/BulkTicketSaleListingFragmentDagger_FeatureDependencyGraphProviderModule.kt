/*
 * Hint pair placing the listing fragment's feature-dependency-graph provider module in components
 * merged with FeatureHostScope.
 */
package anvil.hint.merge.com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.di.BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphProviderModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

/**
 * The property holds only the class identity, and referencing it keeps renames checked by the
 * compiler.
 */
public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphProviderModule_reference: KClass<*> =
    BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphProviderModule::class
public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphProviderModule_scope0: KClass<*> =
    FeatureHostScope::class
