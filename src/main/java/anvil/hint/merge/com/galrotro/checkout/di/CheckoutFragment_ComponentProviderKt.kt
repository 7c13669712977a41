/*
 * Pairs CheckoutFragment_ComponentProvider's class with FeatureHostScope as two top-level values,
 * marking the provider as belonging to that scope.
 */
package anvil.hint.merge.com.galrotro.checkout.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.checkout.di.CheckoutFragment_ComponentProvider

val com_galrotro_checkout_di_CheckoutFragment_ComponentProvider_reference = CheckoutFragment_ComponentProvider::class

val com_galrotro_checkout_di_CheckoutFragment_ComponentProvider_scope0 = FeatureHostScope::class
