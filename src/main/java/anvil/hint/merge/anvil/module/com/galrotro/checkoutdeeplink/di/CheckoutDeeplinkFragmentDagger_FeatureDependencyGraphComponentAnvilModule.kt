/*
 * Records, as two top-level class values, that
 * CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponentAnvilModule goes with
 * FeatureScope, the same scope named by that module's own @ContributesTo annotation.
 */
package anvil.hint.merge.anvil.module.com.galrotro.checkoutdeeplink.di

import anvil.module.com.galrotro.checkoutdeeplink.di.CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

/**
 * The name is the class's full package path with dots turned into underscores, so it changes
 * whenever the class is renamed or moved.
 */
public val anvil_module_com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponentAnvilModule_reference: KClass<*> =
    CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponentAnvilModule::class

public val anvil_module_com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphComponentAnvilModule_scope0: KClass<*> =
    FeatureScope::class
