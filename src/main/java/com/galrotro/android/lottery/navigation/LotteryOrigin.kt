/*
 * Holds VALUE, a two-entry enum with BROWSE and DEEPLINK, inside an otherwise empty interface.
 */
package com.galrotro.android.lottery.navigation

interface LotteryOrigin {
    enum class VALUE {
        BROWSE,
        DEEPLINK
    }
}
