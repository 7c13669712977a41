/*
 * Links BulkTicketSaleFragmentDagger_FeatureDependencyGraphComponentAnvilModule to FeatureScope
 * with two top-level properties whose shared name prefix lets Anvil pair the module with its
 * scope.
 */
package anvil.hint.merge.anvil.module.com.seatgeek.android.bulkticketsale.di

import anvil.module.com.galrotro.android.bulkticketsale.di.BulkTicketSaleFragmentDagger_FeatureDependencyGraphComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * Holds the module's KClass; the value is a class reference, not an instance.
 */
public val anvil_module_com_galrotro_android_bulkticketsale_di_BulkTicketSaleFragmentDagger_FeatureDependencyGraphComponentAnvilModule_reference:
    KClass<BulkTicketSaleFragmentDagger_FeatureDependencyGraphComponentAnvilModule> =
    BulkTicketSaleFragmentDagger_FeatureDependencyGraphComponentAnvilModule::class

/**
 * FeatureScope is the single scope entry, under the scope0 suffix.
 */
public val anvil_module_com_galrotro_android_bulkticketsale_di_BulkTicketSaleFragmentDagger_FeatureDependencyGraphComponentAnvilModule_scope0:
    KClass<FeatureScope> = FeatureScope::class
