/*
 * Holds an empty ColumnScope slot and a sample quantity selector.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.SplitsProps
import kotlinx.collections.immutable.toPersistentList

/**
 * Draws nothing. It can fill any slot that expects ColumnScope content.
 */
internal val splitsLambda1: @Composable() ColumnScope.() -> Unit = { }

/**
 * Offers quantities 1 through 8, which makes eight options, and preselects 2.
 */
internal val splitsLambda2: @Composable() () -> Unit = {
  SplitsComposables.SplitsQuantitySelector(
    props = SplitsProps(
      availableQuantities = (1..8)
        .toPersistentList(),
      quantity = 2,
      isEnabled = true,
      onClick = SplitsComposablesLambda21,
    ),
  )
}
