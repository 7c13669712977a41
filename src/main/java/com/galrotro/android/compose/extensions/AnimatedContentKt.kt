/*
 * Wraps AnimatedContent so that each time it composes content for a target state, a log entry
 * naming that target is written under the caller's tag before the caller's own content runs.
 */
@file:JvmName("AnimatedContentKt")

package com.galrotro.android.compose.extensions

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Wraps [AnimatedContent], logging each change of the displayed content.
 */
@Composable
public fun <Target> logAnimatedContent(
    targetState: Target,
    modifier: Modifier,
    transitionSpec: (@DisallowComposableCalls AnimatedContentScope.() -> ContentTransform)?,
    contentAlignment: Alignment,
    contentKey: (Target) -> Any?,
    label: String,
    logTag: String,
    content: @Composable AnimatedContentScope.(Target) -> Unit,
) {
    val logger = rememberLogger()

    // A null transitionSpec is passed through orDefault() first, and the content lambda logs the
    // target's string form before delegating to the caller's content with the same scope.
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = transitionSpec.orDefault(),
        contentAlignment = contentAlignment,
        contentKey = contentKey,
        label = label,
        content = {
            logger.log(logTag, "AnimatedContent:$it", 1)
            content(this, it)
        }
    )
}
