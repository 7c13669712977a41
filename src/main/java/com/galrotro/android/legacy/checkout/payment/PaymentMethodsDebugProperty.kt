/*
 * A Kotlin property reference whose get fails unless its bound receiver is a DebugController, and
 * otherwise returns false every time.
 */
package com.galrotro.android.legacy.checkout.payment

import com.galrotro.android.debug.DebugController
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class PaymentMethodsDebugProperty(
  owner: Any?,
  ownerClass: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : MutablePropertyReference0Impl(owner, ownerClass, name, signature, flags) {

  override fun get(): Any? {
    receiver as DebugController
    return false
  }
}
