/*
 * Holds two shared ComposableLambda instances under fixed keys: one for the centered return policy
 * link text and one for the bottom sheet preview.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object CheckoutReturnPolicyComposablesSingletons {
  @JvmField
  val returnPolicyLambda1: ComposableLambda = composableLambdaInstance(2136078665,
      false, CheckoutReturnPolicyComposablesLambda1)

  @JvmField
  val returnPolicyLambda2: ComposableLambda = composableLambdaInstance(755077718,
      false, CheckoutReturnPolicyComposablesLambda2)
}
