/*
 * Pairs CheckoutHostModule's class with FeatureHostScope as two top-level values, tying the host
 * module to that scope.
 */
package anvil.hint.merge.com.galrotro.checkout.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.checkout.di.CheckoutHostModule

val com_galrotro_checkout_di_CheckoutHostModule_reference = CheckoutHostModule::class

val com_galrotro_checkout_di_CheckoutHostModule_scope0 = FeatureHostScope::class
