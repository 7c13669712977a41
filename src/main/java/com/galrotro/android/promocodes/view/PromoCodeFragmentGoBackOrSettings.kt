/*
 * A function reference bound to a PromoCodeFragment, which opens the go-back-or-settings
 * destination when invoked.
 */
package com.galrotro.android.promocodes.view

import com.galrotro.contract.navigation.destination.GoBackOrSettingsNavDestination
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PromoCodeFragmentGoBackOrSettings(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

  /**
   * The receiver must be a PromoCodeFragment, or the cast fails.
   */
  override fun invoke() {
    (receiver as PromoCodeFragment).dependencies.navigator.navigate(GoBackOrSettingsNavDestination)
  }
}
