/*
 * Declares an abstract Dagger module with no bindings and an empty companion object.
 */
package com.galrotro.android.legacy.checkout.vault

@dagger.Module
abstract class PaymentCardVaultModule {

    companion object
}
