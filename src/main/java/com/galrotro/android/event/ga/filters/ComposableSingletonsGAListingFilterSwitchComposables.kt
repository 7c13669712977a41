/*
 * Holds one top-level ComposableLambdaImpl, built once with a fixed integer key and tracking off,
 * that wraps an EventPillController lambda.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.event.ui.`EventPillController$$ExternalSyntheticLambda22`

val gaListingFilterSwitchLambda =
    ComposableLambdaImpl(-332985238, false, `EventPillController$$ExternalSyntheticLambda22`(21.toByte()))
