/*
 * Keeps one composable lambda instance for reuse, built with a constant key and untracked, around
 * an EventPillController lambda.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.event.ui.`EventPillController$$ExternalSyntheticLambda9`

val noAccessibleListingsViewLambda =
    ComposableLambdaImpl(-1902298996, false, `EventPillController$$ExternalSyntheticLambda9`(8.toByte()))
