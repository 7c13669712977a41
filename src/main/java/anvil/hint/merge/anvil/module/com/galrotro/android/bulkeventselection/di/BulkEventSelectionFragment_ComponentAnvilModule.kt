/*
 * Pairs BulkEventSelectionFragment_ComponentAnvilModule with FeatureScope, letting Anvil merge the
 * module into components created for that scope.
 */
package anvil.hint.merge.anvil.module.com.seatgeek.android.bulkeventselection.di

import anvil.module.com.galrotro.android.bulkeventselection.di.BulkEventSelectionFragment_ComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * Class reference for the module; the name mirrors its package path with underscores.
 */
public val anvil_module_com_galrotro_android_bulkeventselection_di_BulkEventSelectionFragment_ComponentAnvilModule_reference:
    KClass<BulkEventSelectionFragment_ComponentAnvilModule> =
    BulkEventSelectionFragment_ComponentAnvilModule::class

/**
 * FeatureScope is the one scope declared for this module.
 */
public val anvil_module_com_galrotro_android_bulkeventselection_di_BulkEventSelectionFragment_ComponentAnvilModule_scope0:
    KClass<FeatureScope> = FeatureScope::class
