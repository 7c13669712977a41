/*
 * Pairs MlbTicketsCarouselFragment_ComponentAnvilModule with FeatureScope, letting Anvil merge the
 * module into components created for that scope.
 */
package anvil.hint.merge.anvil.module.com.seatgeek.android.mlbticketscarousel.di

import anvil.module.com.galrotro.android.mlbticketscarousel.di.MlbTicketsCarouselFragment_ComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * Class reference for the module; the name mirrors its package path with underscores.
 */
public val anvil_module_com_galrotro_android_mlbticketscarousel_di_MlbTicketsCarouselFragment_ComponentAnvilModule_reference:
    KClass<MlbTicketsCarouselFragment_ComponentAnvilModule> =
    MlbTicketsCarouselFragment_ComponentAnvilModule::class

/**
 * FeatureScope is the one scope declared for this module.
 */
public val anvil_module_com_galrotro_android_mlbticketscarousel_di_MlbTicketsCarouselFragment_ComponentAnvilModule_scope0:
    KClass<FeatureScope> = FeatureScope::class
