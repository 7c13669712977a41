/*
 * Ties MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponentAnvilModule to FeatureScope
 * through two top-level properties sharing one name prefix, so Anvil can read the module together
 * with its scope when merging.
 */
package anvil.hint.merge.anvil.module.com.seatgeek.android.mlbticketscarousel.di

import anvil.module.com.galrotro.android.mlbticketscarousel.di.MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * The _reference property carries the module's KClass; no instance is made here.
 */
public val anvil_module_com_galrotro_android_mlbticketscarousel_di_MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponentAnvilModule_reference:
    KClass<MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponentAnvilModule> =
    MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponentAnvilModule::class

/**
 * The _scope0 property carries FeatureScope, the only scope listed.
 */
public val anvil_module_com_galrotro_android_mlbticketscarousel_di_MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponentAnvilModule_scope0:
    KClass<FeatureScope> = FeatureScope::class
