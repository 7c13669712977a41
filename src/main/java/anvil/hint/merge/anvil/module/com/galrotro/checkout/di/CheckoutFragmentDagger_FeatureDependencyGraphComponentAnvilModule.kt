/*
 * Registers the checkout fragment's feature-dependency-graph module as a FeatureScope
 * contribution, which Anvil reads from this package when it merges components.
 */
package anvil.hint.merge.anvil.module.com.galrotro.checkout.di

import anvil.module.com.galrotro.checkout.di.CheckoutFragmentDagger_FeatureDependencyGraphComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

public val anvil_module_com_galrotro_checkout_di_CheckoutFragmentDagger_FeatureDependencyGraphComponentAnvilModule_reference: KClass<*> =
    CheckoutFragmentDagger_FeatureDependencyGraphComponentAnvilModule::class
/**
 * Changing this class moves the module to components merged with a different scope.
 */
public val anvil_module_com_galrotro_checkout_di_CheckoutFragmentDagger_FeatureDependencyGraphComponentAnvilModule_scope0: KClass<*> =
    FeatureScope::class
