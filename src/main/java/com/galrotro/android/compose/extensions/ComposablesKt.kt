/*
 * Logs a labelled message under the given tag after each recomposition of the calling composable.
 */
@file:JvmName("ComposablesKt")

package com.galrotro.android.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect

/**
 * Logs each successful recomposition of the calling composable.
 */
@Composable
public fun LogOnRecomposition(
    logTag: String,
    label: String,
) {
    val logger = rememberLogger()
    // SideEffect runs only once a composition is applied, so recompositions that are thrown away
    // log nothing.
    SideEffect {
        logger.log(logTag, "LogOnRecomposition:$label", 1)
    }
}
