/*
 * Merges BulkTicketSaleListingFragment_Module into FeatureHostScope components; despite the
 * fragment prefix it targets the host scope, unlike the fragment's component Anvil module, which
 * targets FeatureScope.
 */
package anvil.hint.merge.com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.di.BulkTicketSaleListingFragment_Module
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragment_Module_reference: KClass<*> =
    BulkTicketSaleListingFragment_Module::class
public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingFragment_Module_scope0: KClass<*> =
    FeatureHostScope::class
