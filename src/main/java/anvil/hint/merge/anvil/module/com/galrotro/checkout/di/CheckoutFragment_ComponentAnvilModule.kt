/*
 * Same hint pair for the checkout fragment's component Anvil module, contributed to FeatureScope.
 */
package anvil.hint.merge.anvil.module.com.galrotro.checkout.di

import anvil.module.com.galrotro.checkout.di.CheckoutFragment_ComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * Referencing the class directly keeps the hint tied to it, so renaming the class breaks
 * compilation here.
 */
public val anvil_module_com_galrotro_checkout_di_CheckoutFragment_ComponentAnvilModule_reference: KClass<*> =
    CheckoutFragment_ComponentAnvilModule::class
public val anvil_module_com_galrotro_checkout_di_CheckoutFragment_ComponentAnvilModule_scope0: KClass<*> =
    FeatureScope::class
