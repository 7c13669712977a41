package com.dalrira.ballpark.tickets.ui.components

import androidx.compose.runtime.Composable

/**
 * A lambda that renders a [Header] composable with fixed sample values.
 *
 * It passes the following parameters:
 *  - title: "title @ here"
 *  - subtitle: "Mon Sept 9, 2023"
 *  - side1, side2: URLs of two cap logo images
 *
 * Example usage:
 * ```kotlin
 * val headerComposable: @Composable () -> Unit = HeaderLambda().composeLambda
 *
 * headerComposable()
 * ```
 *
 * @see Header
 */

class HeaderLambda {

    // Composable lambda
    val composeLambda = @Composable {
        // Every call renders the same header from fixed sample values; side1 and side2 differ only
        // in the suffix of their logo URLs.
        Header(
            title = "title @ here",
            subtitle= "Mon Sept 9, 2023",
            side1 = "https://img.static.example/mobile/oms/branding/caplogos/NYY-Active-D",
            side2 = "https://img.static.example/mobile/oms/branding/caplogos/NYY-Active-Dark"
        )
    }
}
