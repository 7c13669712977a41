/*
 * Creates a single shared ComposableLambdaImpl with a fixed key and tracking disabled, wrapping an
 * EventPillController lambda.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.event.ui.`EventPillController$$ExternalSyntheticLambda9`

val gaListingFiltersViewLambda =
    ComposableLambdaImpl(1334809662, false, `EventPillController$$ExternalSyntheticLambda9`(7.toByte()))
