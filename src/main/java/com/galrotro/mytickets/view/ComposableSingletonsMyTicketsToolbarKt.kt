package com.galrotro.mytickets.view

import androidx.compose.runtime.Composable

/**
 * There is one shared instance. The block captures nothing.
 */
@JvmField val lambda308365034: @Composable () -> Unit =
    { ComposableSingletonsMyTicketsToolbarKtExternalSyntheticLambda0()() }
