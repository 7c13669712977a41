/*
 * Hint pair telling Anvil to merge the listing fragment's component Anvil module into components
 * merged with FeatureScope.
 */
package anvil.hint.merge.anvil.module.com.galrotro.android.bulkticketsale.listing.di

import anvil.module.com.galrotro.android.bulkticketsale.listing.di.BulkTicketSaleListingFragment_ComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

public val anvil_module_com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragment_ComponentAnvilModule_reference: KClass<*> =
    BulkTicketSaleListingFragment_ComponentAnvilModule::class
/**
 * The 0 suffix numbers the scope, so a second scope would add a scope1 property with the same
 * prefix.
 */
public val anvil_module_com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragment_ComponentAnvilModule_scope0: KClass<*> =
    FeatureScope::class
