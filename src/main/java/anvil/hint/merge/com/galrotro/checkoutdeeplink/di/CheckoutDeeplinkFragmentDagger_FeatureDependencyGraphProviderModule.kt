/*
 * Pairs CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphProviderModule with FeatureHostScope
 * as two top-level KClass values.
 */
package anvil.hint.merge.com.galrotro.checkoutdeeplink.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.checkoutdeeplink.di.CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphProviderModule
import kotlin.reflect.KClass

/**
 * The name is the module's qualified name with underscores. It must stay unique, because several
 * files declare top-level properties in this same package.
 */
public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphProviderModule_reference: KClass<*> =
    CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphProviderModule::class

public val com_galrotro_checkoutdeeplink_di_CheckoutDeeplinkFragmentDagger_FeatureDependencyGraphProviderModule_scope0: KClass<*> =
    FeatureHostScope::class
