/*
 * Pairs CheckoutOolongRuntimeHelper_Module's class with FeatureScope. Unlike the FeatureHostScope
 * entries beside it, this module is tied to FeatureScope.
 */
package anvil.hint.merge.com.galrotro.checkout.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.checkout.di.CheckoutOolongRuntimeHelper_Module

val com_galrotro_checkout_di_CheckoutOolongRuntimeHelper_Module_reference =
  CheckoutOolongRuntimeHelper_Module::class

val com_galrotro_checkout_di_CheckoutOolongRuntimeHelper_Module_scope0 = FeatureScope::class
