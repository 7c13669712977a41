/*
 * Holds shared ComposableLambdaImpl instances that are built once, when the object is first
 * accessed, each pairing a fixed integer key with a lambda object and passing false as the
 * tracking flag.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.datadog.android.compose.DatadogModifierLambda
import com.galrotro.parties.view.compose.PartiesOverviewComposablesLambda

internal object ComposableSingletonsSignUpComposables {
  @JvmField
  val `_lambda$_1087631145`: ComposableLambdaImpl =
    ComposableLambdaImpl(-1087631145, false, PartiesOverviewComposablesLambda(1.toByte()))

  @JvmField
  val `lambda$25823689`: ComposableLambdaImpl =
    ComposableLambdaImpl(25823689, false, PartiesOverviewComposablesLambda(2.toByte()))

  @JvmField
  val `_lambda$_533774317`: ComposableLambdaImpl =
    ComposableLambdaImpl(-533774317, false, DatadogModifierLambda(16.toByte()))

  init {
    // created but never stored
    ComposableLambdaImpl(1311652727, false, DatadogModifierLambda(15.toByte()))
  }
}
