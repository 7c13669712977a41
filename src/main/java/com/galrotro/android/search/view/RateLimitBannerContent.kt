/*
 * Wraps RateLimitBanner in a composable lambda whose click callback becomes the banner's retry
 * action.
 */
package com.galrotro.android.search.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val RateLimitBannerContent: @Composable (
    onClick: () -> Unit,
    modifier: Modifier
) -> Unit = { onClick, modifier ->
    RateLimitBanner(
        modifier = modifier,
        onRetry = onClick
    )
}
