/*
 * Pairs CheckoutModule's class with ApplicationScope, tying the module to the application-wide
 * scope rather than a feature scope.
 */
package anvil.hint.merge.com.galrotro.checkout.di

import com.galrotro.android.di.application.ApplicationScope
import com.galrotro.checkout.di.CheckoutModule

val com_galrotro_checkout_di_CheckoutModule_reference = CheckoutModule::class

val com_galrotro_checkout_di_CheckoutModule_scope0 = ApplicationScope::class
