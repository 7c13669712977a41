/*
 * Chooses the AnimatedContent transition used when the selected payment method changes, based on
 * the header's error captured at construction. It is written as a function of the transition
 * scope, so it can serve as a transitionSpec and is evaluated for each content change with the
 * initial and target selection. An active error takes priority, so error text fades rather than
 * slides. Otherwise differing selections slide, and identical ones get no animation.
 */
package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with

import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

@OptIn(ExperimentalAnimationApi::class)
internal class AnimatedContentTransform(
    private val headerState: PaymentMethodsLineItemProps.PaymentMethodSelectionHeaderState
) : (AnimatedContentTransitionScope<PaymentMethodSelectionProps>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<PaymentMethodSelectionProps>): ContentTransform {
        with(scope) {
            return when {
                // This is checked first, so any error other than None fades even when the
                // selection also changed, and a new error never arrives with a slide.
                headerState.error !is PaymentMethodsLineItemProps.Error.None -> {
                    // Fade in/out the error messages
                    fadeIn() with fadeOut()
                }

                // Animate between payment methods
                targetState != initialState -> {
                    // New content enters sliding up and old content leaves sliding down, both over
                    // 500 ms, so the two move in step.
                    ContentTransform(
                        slideIntoContainer(
                            towards = SlideDirection.Up,
                            animationSpec = tween(durationMillis = 500)
                        ),
                        slideOutOfContainer(
                            towards = SlideDirection.Down,
                            animationSpec = tween(durationMillis = 500)
                        )
                    )
                }

                // Do nothing. No animation
                else -> EnterTransition.None with ExitTransition.None
            }
        }
    }
}
