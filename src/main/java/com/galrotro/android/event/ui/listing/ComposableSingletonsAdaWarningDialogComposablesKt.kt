@file:JvmName("ComposableSingletons\$AdaWarningDialogComposablesKt")

package com.galrotro.android.event.ui.listing

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.event.ui.`EventPillController$$ExternalSyntheticLambda8`

/**
 * Cached composable lambda, keyed by its composition group key.
 */
@JvmField
public val `lambda$1780875748`: ComposableLambdaImpl = ComposableLambdaImpl(
  1780875748,
  false,
  `EventPillController$$ExternalSyntheticLambda8`(26.toByte()),
)
