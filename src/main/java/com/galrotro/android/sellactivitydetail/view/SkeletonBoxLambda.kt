/*
 * Holds the arguments for a skeleton box and, when invoked from a composable, forwards them to
 * composables.SkeletonBox in the order width, height, modifier, shape.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private class SkeletonBoxLambda(
  private val composables: SellActivityDetailComposables,
  private val width: Dp,
  private val height: Dp,
  private val modifier: Modifier,
  private val shape: RoundedCornerShape,
) {
  @Composable
  operator fun invoke() {
    composables.SkeletonBox(width, height, modifier, shape)
  }
}
