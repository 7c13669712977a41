/*
 * Ties BulkEventSelectionFragmentDagger_FeatureDependencyGraphComponentAnvilModule to FeatureScope
 * with a pair of top-level properties that share one name prefix, so Anvil can read the module and
 * its scope together.
 */
package anvil.hint.merge.anvil.module.com.seatgeek.android.bulkeventselection.di

import anvil.module.com.galrotro.android.bulkeventselection.di.BulkEventSelectionFragmentDagger_FeatureDependencyGraphComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * The _reference property carries the module's class; no instance is built here.
 */
public val anvil_module_com_galrotro_android_bulkeventselection_di_BulkEventSelectionFragmentDagger_FeatureDependencyGraphComponentAnvilModule_reference:
    KClass<BulkEventSelectionFragmentDagger_FeatureDependencyGraphComponentAnvilModule> =
    BulkEventSelectionFragmentDagger_FeatureDependencyGraphComponentAnvilModule::class

/**
 * The _scope0 property carries FeatureScope, the only scope listed.
 */
public val anvil_module_com_galrotro_android_bulkeventselection_di_BulkEventSelectionFragmentDagger_FeatureDependencyGraphComponentAnvilModule_scope0:
    KClass<FeatureScope> = FeatureScope::class
