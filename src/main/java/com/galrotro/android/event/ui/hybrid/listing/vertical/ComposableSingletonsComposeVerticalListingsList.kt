package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.internal.composableLambdaInstance

// Untracked composable lambda instances, each registered under a fixed key
internal object ComposableSingletonsComposeVerticalListingsList {
    @JvmField
    val lambda1 = composableLambdaInstance(key = -2093596997, block = ComposeVerticalListingsListBody1, tracked = false)
    /**
     * Field numbers don't follow body numbers: lambda2 holds Body6 and lambda10 holds Body2, so
     * match them by block, not by name.
     */
    @JvmField
    val lambda2 = composableLambdaInstance(key = -456623597, block = ComposeVerticalListingsListBody6, tracked = false)
    @JvmField
    val lambda3 = composableLambdaInstance(key = 36376145, block = ComposeVerticalListingsListBody7, tracked = false)
    @JvmField
    val lambda4 = composableLambdaInstance(key = 149394395, block = ComposeVerticalListingsListBody8, tracked = false)
    @JvmField
    val lambda5 = composableLambdaInstance(key = -1636619824, block = ComposeVerticalListingsListBody9, tracked = false)
    @JvmField
    val lambda6 = composableLambdaInstance(key = 475945913, block = ComposeVerticalListingsListBody10, tracked = false)
    @JvmField
    val lambda7 = composableLambdaInstance(key = 949389703, block = ComposeVerticalListingsListBody11, tracked = false)
    @JvmField
    val lambda8 = composableLambdaInstance(key = -496069198, block = ComposeVerticalListingsListBody12, tracked = false)
    @JvmField
    val lambda9 = composableLambdaInstance(key = 1663797058, block = ComposeVerticalListingsListBody13, tracked = false)
    /**
     * Keys are fixed constants; changing one gives the runtime a different group identity for that
     * lambda.
     */
    @JvmField
    val lambda10 = composableLambdaInstance(key = -1831320916, block = ComposeVerticalListingsListBody2, tracked = false)
    @JvmField
    val lambda11 = composableLambdaInstance(key = -1085181190, block = ComposeVerticalListingsListBody3, tracked = false)
    @JvmField
    val lambda12 = composableLambdaInstance(key = 1246253304, block = ComposeVerticalListingsListBody4, tracked = false)
    @JvmField
    val lambda13 = composableLambdaInstance(key = -177993085, block = ComposeVerticalListingsListBody5, tracked = false)
}
