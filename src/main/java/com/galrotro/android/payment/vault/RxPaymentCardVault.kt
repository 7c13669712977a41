package com.galrotro.android.payment.vault

/**
 * Wraps another PaymentCardVault, exposed to Java as a plain field.
 */
class RxPaymentCardVault(@JvmField val vaultDelegate: PaymentCardVault)
