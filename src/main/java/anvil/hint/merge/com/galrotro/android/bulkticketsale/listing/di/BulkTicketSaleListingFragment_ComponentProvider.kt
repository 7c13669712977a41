/*
 * Contributes BulkTicketSaleListingFragment_ComponentProvider to components merged with
 * FeatureHostScope, alongside the provider component and provider module hinted in the same
 * package.
 */
package anvil.hint.merge.com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.di.BulkTicketSaleListingFragment_ComponentProvider
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragment_ComponentProvider_reference: KClass<*> =
    BulkTicketSaleListingFragment_ComponentProvider::class
/**
 * Matches the scope of the provider component and provider module hints.
 */
public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragment_ComponentProvider_scope0: KClass<*> =
    FeatureHostScope::class
