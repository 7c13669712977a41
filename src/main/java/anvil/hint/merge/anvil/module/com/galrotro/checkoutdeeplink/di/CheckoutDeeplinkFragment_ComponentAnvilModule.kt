/*
 * Pairs CheckoutDeeplinkFragment_ComponentAnvilModule with FeatureScope through two top-level
 * KClass values, matching the scope in that class's own @ContributesTo annotation.
 */
package anvil.hint.merge.anvil.module.com.galrotro.checkoutdeeplink.di

import anvil.module.com.galrotro.checkoutdeeplink.di.CheckoutDeeplinkFragment_ComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * Refers to the class itself, so this file compiles only while that class exists in that package.
 */
public val anvil_module_com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragment_ComponentAnvilModule_reference: KClass<*> =
    CheckoutDeeplinkFragment_ComponentAnvilModule::class

public val anvil_module_com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragment_ComponentAnvilModule_scope0: KClass<*> =
    FeatureScope::class
