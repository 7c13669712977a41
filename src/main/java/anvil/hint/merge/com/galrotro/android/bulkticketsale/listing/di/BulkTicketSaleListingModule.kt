/*
 * Contributes BulkTicketSaleListingModule to components merged with FeatureScope, next to the
 * listing binding module hinted the same way.
 */
package anvil.hint.merge.com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.di.BulkTicketSaleListingModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingModule_reference: KClass<*> =
    BulkTicketSaleListingModule::class
/**
 * A single scope entry means a single target scope.
 */
public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingModule_scope0: KClass<*> =
    FeatureScope::class
