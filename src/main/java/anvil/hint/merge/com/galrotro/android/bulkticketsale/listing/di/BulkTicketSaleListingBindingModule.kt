/*
 * Contributes the listing's binding module to FeatureScope; the hint package is anvil.hint.merge
 * plus the class's package, with no anvil.module segment because the class sits outside it.
 */
package anvil.hint.merge.com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.android.bulkticketsale.listing.di.BulkTicketSaleListingBindingModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingBindingModule_reference: KClass<*> =
    BulkTicketSaleListingBindingModule::class
public val com_galrotro_android_bulkticketsale_listing_di_BulkTicketSaleListingBindingModule_scope0: KClass<*> =
    FeatureScope::class
