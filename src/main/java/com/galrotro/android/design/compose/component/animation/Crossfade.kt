/*
 * Fades between contents chosen by a state value: it builds a labelled transition on the target
 * state and hands it to Compose's transition-level Crossfade.
 */
package com.galrotro.android.design.compose.component.animation

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * contentKey decides when a fade happens: states that map to equal keys keep the current content.
 * With the identity default, every unequal targetState fades. animationSpec accepts only a tween.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
public fun <T> Crossfade(
    targetState: T,
    label: String,
    modifier: Modifier = Modifier,
    contentKey: (targetState: T) -> Any? = { it },
    animationSpec: TweenSpec<Float> = tween(),
    content: @Composable (targetState: T) -> Unit,
) {
    val transition = updateTransition(targetState, label)

    transition.Crossfade(
        modifier = modifier,
        animationSpec = animationSpec,
        contentKey = contentKey,
        content = content,
    )
}
