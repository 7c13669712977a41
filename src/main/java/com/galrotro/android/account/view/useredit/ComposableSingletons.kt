/*
 * Holds two shared ComposableLambdaImpl instances, each built once with its numeric key, false,
 * and a DatadogModifierKt lambda created from a byte argument, 13 or 14.
 */
package com.galrotro.android.account.view.useredit

import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.datadog.android.compose.`DatadogModifierKt$$ExternalSyntheticLambda0`

internal object ComposableSingletons {

  object UserEditComposablesKt {
    /**
     * JvmField exposes the value as a plain static field with no getter.
     */
    @JvmField
    val `lambda$953193755`: ComposableLambdaImpl = ComposableLambdaImpl(
      953193755,
      false,
      `DatadogModifierKt$$ExternalSyntheticLambda0`(13.toByte())
    )

    @JvmField
    val `lambda$1829236374`: ComposableLambdaImpl = ComposableLambdaImpl(
      1829236374,
      false,
      `DatadogModifierKt$$ExternalSyntheticLambda0`(14.toByte())
    )
  }
}
