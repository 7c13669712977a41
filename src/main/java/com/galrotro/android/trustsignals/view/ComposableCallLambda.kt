/*
 * Wraps calls to composable members of other objects in @Composable lambdas, capturing the
 * receiver and arguments so the call runs later inside a composition.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.galrotro.android.event.ui.listing.vertical.ComposeVerticalListHeader
import com.galrotro.android.eventinfowindow.view.EventInfoWindowComposables

internal fun ComposableCallLambda(
    composables: TrustSignalsComposables,
    modifier: Modifier,
    contentPadding: Dp
): @Composable () -> Unit = { composables.VerifiedBySgAdvantagesList(modifier, contentPadding) }

/**
 * Here contentPadding is a Float, unlike the Dp taken by the first overload.
 */
internal fun ComposableCallLambda(
    listHeader: ComposeVerticalListHeader,
    text: String,
    contentPadding: Float
): @Composable () -> Unit = { listHeader.HeaderText(text, contentPadding) }

/**
 * insetsFlow and model are forwarded to PinnedToolbar unchanged, in that order.
 */
internal fun ComposableCallLambda(
    composables: EventInfoWindowComposables,
    insetsFlow: Float,
    model: () -> Unit
): @Composable () -> Unit = { composables.PinnedToolbar(insetsFlow, model) }
