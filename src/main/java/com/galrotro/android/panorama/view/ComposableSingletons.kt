package com.galrotro.android.panorama.view

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.promocodes.view.`PromoCodeToastKt$$ExternalSyntheticLambda10`

/**
 * Holds one shared composable lambda; its key 796500170 matches the field name suffix, and false
 * means untracked.
 */
public object `ComposableSingletons$PanoramaComposablesKt` {
  // The byte argument picks which lambda body the shared synthetic class runs.
  @JvmField
  internal val `lambda$796500170`: ComposableLambdaImpl = ComposableLambdaImpl(
        796500170,
        false,
        `PromoCodeToastKt$$ExternalSyntheticLambda10`(24.toByte())
    )
}
