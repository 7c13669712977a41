/*
 * Slides content horizontally whenever targetState changes, choosing the slide direction from how
 * position moved since the previous composition. previousPosition survives recompositions and is
 * updated only after each composition is applied.
 */
package com.galrotro.android.design.compose.component.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Helper wrapper around [AnimatedContent] to slide the content in/ out on state changes.
 *
 * The direction is determined by the previous position. Can be e.g. page index or carousal slot.
 */
@Composable
fun <S> SlideInOutAnimatedContent(
    targetState: S,
    position: Int,
    label: String,
    content: @Composable (S) -> Unit,
) {
    var previousPosition by remember { mutableIntStateOf(position) }
    // Only the sign of the move matters. For example, going from 2 to 5 gives 3, which is clamped
    // to 1, and an unchanged position gives 0, so nothing slides.
    val direction = remember(position) { (position - previousPosition).coerceIn(-1..1) }

    val transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = remember(direction) {
        {
            // When direction is 1, new content enters from the right and old content leaves to the
            // left. When it is -1, both mirror.
            slideInHorizontally { width -> direction * width } togetherWith
                slideOutHorizontally { width -> -direction * width }
        }
    }

    AnimatedContent(
        targetState = targetState,
        transitionSpec = transitionSpec,
        label = label,
    ) {
        content(it)
    }

    // Runs after composition is applied, so direction above still compares against the old
    // position.
    SideEffect {
        previousPosition = position
    }
}
