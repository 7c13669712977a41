/*
 * Declares a sealed set of prop states, here a single uninitialized object.
 */
package com.galrotro.android.payout.presentation.props

sealed interface Props {
  object Uninitialized : Props
}
