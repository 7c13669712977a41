/*
 * Declares how a BillingAddressView receives its dependencies, and exposes the interface's
 * canonical class name as COMPONENT_NAME.
 */
package com.galrotro.android.payment

import com.galrotro.android.payment.view.BillingAddressView

public interface BillingAddressViewInjector {
  public fun inject(view: BillingAddressView)

  public companion object {
    public val COMPONENT_NAME: String = BillingAddressViewInjector::class.java.canonicalName!!
  }
}
