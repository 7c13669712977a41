/*
 * Top-level screen input: an inset flag, star-projected async state and a resume callback.
 */
package com.galrotro.android.sellactivitydetail.presentation.props

import com.galrotro.presentation.props.AsyncProps

data class SellActivityDetailProps(
    val shouldApplyWindowInsets: Boolean,
    val asyncProps: AsyncProps<*, *>,
    val onScreenResumed: () -> Unit,
)
