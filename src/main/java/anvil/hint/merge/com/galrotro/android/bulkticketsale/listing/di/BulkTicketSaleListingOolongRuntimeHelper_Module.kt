/*
 * Merges BulkTicketSaleListingOolongRuntimeHelper_Module into FeatureScope components through the
 * same two-property hint.
 */
package anvil.hint.merge.com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.di.BulkTicketSaleListingOolongRuntimeHelper_Module
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * Both names must keep the identical prefix, or the scope no longer pairs with this reference.
 */
public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingOolongRuntimeHelper_Module_reference: KClass<*> =
    BulkTicketSaleListingOolongRuntimeHelper_Module::class
public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingOolongRuntimeHelper_Module_scope0: KClass<*> =
    FeatureScope::class
