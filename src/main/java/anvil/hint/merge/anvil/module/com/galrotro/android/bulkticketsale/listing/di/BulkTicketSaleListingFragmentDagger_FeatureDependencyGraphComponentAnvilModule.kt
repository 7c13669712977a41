/*
 * Points Anvil's merge step at a listing-fragment module: any component merged with FeatureScope
 * picks up the class named below through these two top-level properties.
 */
package anvil.hint.merge.anvil.module.com.galrotro.android.bulkticketsale.listing.di

import anvil.module.com.galrotro.android.bulkticketsale.listing.di.BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * The prefix is the class's qualified name with dots as underscores, and the scope entry must
 * share it.
 */
public val anvil_module_com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponentAnvilModule_reference: KClass<*> =
    BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponentAnvilModule::class
public val anvil_module_com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragmentDagger_FeatureDependencyGraphComponentAnvilModule_scope0: KClass<*> =
    FeatureScope::class
