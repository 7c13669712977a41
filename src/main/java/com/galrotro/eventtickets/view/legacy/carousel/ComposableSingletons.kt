/*
 * Holds one shared, untracked composable lambda whose body ignores its Composer and Int arguments
 * and emits nothing.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
  val lambda1656368692: ComposableLambda =
      composableLambdaInstance(-1656368692,
      false,
      { _: Composer, _: Int -> })
}
