/*
 * Pairs CheckoutFragment_Module's class with FeatureHostScope as two top-level values, tying the
 * module to that scope.
 */
package anvil.hint.merge.com.galrotro.checkout.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.checkout.di.CheckoutFragment_Module

val com_galrotro_checkout_di_CheckoutFragment_Module_reference = CheckoutFragment_Module::class

val com_galrotro_checkout_di_CheckoutFragment_Module_scope0 = FeatureHostScope::class
