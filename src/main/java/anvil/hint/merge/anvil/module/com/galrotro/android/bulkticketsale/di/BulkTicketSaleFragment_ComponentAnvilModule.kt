/*
 * Records BulkTicketSaleFragment_ComponentAnvilModule for FeatureScope so Anvil can merge it into
 * components of that scope.
 */
package anvil.hint.merge.anvil.module.com.seatgeek.android.bulkticketsale.di

import anvil.module.com.galrotro.android.bulkticketsale.di.BulkTicketSaleFragment_ComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * The module's class, named after its qualified path.
 */
public val anvil_module_com_galrotro_android_bulkticketsale_di_BulkTicketSaleFragment_ComponentAnvilModule_reference:
    KClass<BulkTicketSaleFragment_ComponentAnvilModule> =
    BulkTicketSaleFragment_ComponentAnvilModule::class

/**
 * Only FeatureScope is declared as its scope.
 */
public val anvil_module_com_galrotro_android_bulkticketsale_di_BulkTicketSaleFragment_ComponentAnvilModule_scope0:
    KClass<FeatureScope> = FeatureScope::class
