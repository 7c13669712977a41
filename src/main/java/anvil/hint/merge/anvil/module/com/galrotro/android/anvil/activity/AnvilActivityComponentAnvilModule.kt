/*
 * Records AnvilActivityComponentAnvilModule together with FeatureHostScope, so Anvil can merge the
 * module into components of that scope.
 */
package anvil.hint.merge.anvil.module.com.seatgeek.android.anvil.activity

import anvil.module.com.galrotro.android.anvil.activity.AnvilActivityComponentAnvilModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

/**
 * Holds only a KClass of the module; no instance of it is created here.
 */
public val anvil_module_com_galrotro_android_anvil_activity_AnvilActivityComponentAnvilModule_reference: KClass<AnvilActivityComponentAnvilModule> =
    AnvilActivityComponentAnvilModule::class

/**
 * FeatureHostScope is the single scope entry for the module.
 */
public val anvil_module_com_galrotro_android_anvil_activity_AnvilActivityComponentAnvilModule_scope0: KClass<FeatureHostScope> =
    FeatureHostScope::class
