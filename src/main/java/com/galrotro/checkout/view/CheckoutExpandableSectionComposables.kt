/*
 * Renders a collapsible checkout section: a header with an icon, a title, a subtitle and a
 * rotating chevron, above a body that expands and shrinks vertically. The expanded state is kept
 * locally, seeded from isExpanded and reset whenever that parameter changes. A click either runs
 * onClick or, when onClick is null, flips the local state and reports the new value through
 * onSectionToggled. Header slides the icon and the text upward when they change, keyed on
 * iconResId and on id respectively.
 */
package com.galrotro.checkout.view

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.checkout.checkoutLineItemPadding
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object CheckoutExpandableSectionComposables {
    /**
     * id defaults to title + subtitle, so "Hello" and "My good friend" give "HelloMy good friend";
     * Header compares this value to decide when the text slides.
     */
    @Composable
    fun CheckoutExpandableSection(
        modifier: Modifier = Modifier,
        @DrawableRes iconResId: Int,
        title: String,
        subtitle: String,
        id: Any? = title + subtitle,
        onClick: (() -> Unit)? = null,
        shouldShowChevron: Boolean = true,
        isExpanded: Boolean = false,
        onSectionToggled: ((Boolean) -> Unit)? = null,
        expandableBody: @Composable ColumnScope.() -> Unit
    ) {
        // The state is keyed on isExpanded: a new value from the caller discards the local toggle
        // and restarts from that value, while an unchanged value across recompositions keeps the
        // user's toggle.
        var rememberedIsExpanded by remember(isExpanded) { mutableStateOf(isExpanded) }

        // The chevron targets 180 degrees when open and 0 when closed; the medium-bouncy spring
        // lets it overshoot slightly before settling.
        val chevronRotationState by animateFloatAsState(
            targetValue = if (rememberedIsExpanded) 180f else 0f,
            animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessMediumLow)
        )

        // onClick takes precedence. When onClick is set, onClick?.invoke() returns Unit, which is
        // not null, so the run branch is skipped; a non-null onClick therefore never toggles the
        // section. The whole Column is clickable, body included.
        Column(modifier = modifier.clickable { onClick?.invoke() ?: run { rememberedIsExpanded = !rememberedIsExpanded; onSectionToggled?.invoke(rememberedIsExpanded) } }) {
            Header(
                iconResId = iconResId,
                title = title,
                subtitle = subtitle,
                chevronRotationState = chevronRotationState,
                shouldShowChevron = shouldShowChevron,
                id = id
            )
            // When collapsed, the body leaves composition after shrinking, and it expands back in
            // when shown again.
            AnimatedVisibility(
                visible = rememberedIsExpanded,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                Column {
                    expandableBody()
                }
            }
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun Header(
        @DrawableRes iconResId: Int,
        title: String,
        subtitle: String,
        chevronRotationState: Float,
        shouldShowChevron: Boolean,
        id: Any? = title + subtitle
    ) {
        Row(modifier = Modifier.padding(checkoutLineItemPadding)) {
            // A fixed 24 dp icon box with a 24 dp end gap keeps the text at the same start
            // whichever icon is shown.
            Box(
                modifier = Modifier
                    .padding(end = 24.dp)
                    .size(24.dp),
                contentAlignment = Alignment.Center
            ) {
                AnimatedContent(
                    targetState = iconResId,
                    transitionSpec = {
                        when {
                            // The icon slides up over 500 ms only when the drawable id differs
                            // from the previous one; the same id gives no transition.
                            targetState != initialState -> ContentTransform(
                                slideIntoContainer(
                                    AnimatedContentTransitionScope.SlideDirection.Up,
                                    animationSpec = tween(500)
                                ),
                                slideOutOfContainer(
                                    AnimatedContentTransitionScope.SlideDirection.Up,
                                    animationSpec = tween(500)
                                )
                            )

                            else -> EnterTransition.None with ExitTransition.None
                        }
                    }
                ) { iconId ->
                    Icon(
                        painter = painterResource(iconId),
                        contentDescription = null,
                        tint = DesignSystemTheme.colors.iconPrimary
                    )
                }
            }

            // The state holds the title, subtitle and id, but only id decides the slide. If the
            // title changes while an explicit id stays equal, the text swaps with no animation.
            // With the default id, a change to either string changes the id and so slides.
            AnimatedContent(
                targetState = Triple(title, subtitle, id),
                modifier = Modifier.weight(1f),
                transitionSpec = {
                    when {
                        targetState.third != initialState.third -> ContentTransform(
                            slideIntoContainer(
                                AnimatedContentTransitionScope.SlideDirection.Up,
                                animationSpec = tween(500)
                            ),
                            slideOutOfContainer(
                                AnimatedContentTransitionScope.SlideDirection.Up,
                                animationSpec = tween(500)
                            )
                        )

                        else -> EnterTransition.None with ExitTransition.None
                    }
                }
            ) { (title, subtitle, _) ->  titleContent(
                title = title,
                subtitle = subtitle,
            )}

            // The chevron is centred vertically and rotated by the angle the section passes in;
            // when shouldShowChevron is false, the icon is omitted but the caller still animates
            // that angle.
            if (shouldShowChevron) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(24.dp)
                        .rotate(chevronRotationState)
                        .align(Alignment.CenterVertically),
                    tint = DesignSystemTheme.colors.iconSecondary,
                )
            }
        }
    }

    /**
     * The section title over its subtitle, as the Header's animated text.
     */
    @Composable
    private fun titleContent(
        title: String,
        subtitle: String,
    ) {
        // Both lines are given only a style, Text2 for the title and Text3 for the subtitle, with
        // no color argument.
        Column {
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Text2,
            )
            DesignSystemText(
                text = subtitle,
                style = DesignSystemTypography.Style.Text3,
            )
        }
    }
}

/**
 * The preview keeps every default: collapsed, chevron shown and no onClick, so a tap toggles the
 * one-line body.
 */
@Preview
@Composable
private fun PreviewExpandableSection() {
    SgPreview {
        CheckoutExpandableSectionComposables.CheckoutExpandableSection(
            iconResId = R.drawable.ic_map,
            title = "Hello",
            subtitle = "My good friend",
        ) {
            listOf("it's pretty cool").forEach { content ->
                DesignSystemText(
                    text = content,
                    style = DesignSystemTypography.Style.Text3,
                )
            }
        }
    }
}
