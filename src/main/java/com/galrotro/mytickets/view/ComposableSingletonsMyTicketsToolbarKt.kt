package com.galrotro.mytickets.view

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * There is one shared instance. false turns off tracking, and the block captures nothing.
 */
@JvmField val lambda308365034: ComposableLambdaImpl =
    ComposableLambdaImpl(-308365034, false, ComposableSingletonsMyTicketsToolbarKtExternalSyntheticLambda0())
