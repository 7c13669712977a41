/*
 * Wraps a composable that draws the "Experiments" title row, animating it when its list position
 * changes, in one shared lambda instance that callers can reuse instead of building a new lambda.
 */
@file:JvmName("ComposableSingletons\$DebugExperimentOverridesComposablesKt")

package com.galrotro.android.debug.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

// Title row shown above the experiment overrides list
@OptIn(ExperimentalFoundationApi::class)
private val experimentsTitleItem: @Composable LazyItemScope.() -> Unit = {
    ItemTitleRow(
        text = "Experiments",
        modifier = Modifier.animateItemPlacement()
    )
}

@JvmField
val debugExperimentOverridesLambda: ComposableLambda = composableLambdaInstance(
    key = -1278178829,
    tracked = false,
    block = experimentsTitleItem
)
