/*
 * Renders the rate-limit banner at full width as the content of an animated-visibility block,
 * taking its retry action from the search props it was created with.
 */
package com.galrotro.android.search.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.android.search.presentation.SearchProps

// Content of the animated rate-limit banner in the search content.
class SearchScreenBannerLambda(private val props: SearchProps) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val onRetry = props.onRetry
        RateLimitBanner(onRetry = onRetry, modifier = Modifier.fillMaxWidth())
    }
}
