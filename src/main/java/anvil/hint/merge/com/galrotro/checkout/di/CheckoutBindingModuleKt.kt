/*
 * Pairs CheckoutBindingModule's class with ApplicationScope as two top-level values, tying the
 * module to that scope.
 */
package anvil.hint.merge.com.galrotro.checkout.di

import com.galrotro.android.di.application.ApplicationScope
import com.galrotro.checkout.di.CheckoutBindingModule

val com_galrotro_checkout_di_CheckoutBindingModule_reference = CheckoutBindingModule::class

val com_galrotro_checkout_di_CheckoutBindingModule_scope0 = ApplicationScope::class
