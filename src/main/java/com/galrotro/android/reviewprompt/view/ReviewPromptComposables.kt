/*
 * Renders a review prompt as a modal bottom sheet with an illustration, a headline and body text,
 * and two buttons. Sheet wraps the caller's props so that both buttons only hide the sheet, and
 * the caller's callbacks are reached only through the sheet state's onDismissed callback. That
 * callback picks which caller callback to run from a flag that only the leave-review button sets.
 * Content stacks the grabber, Illustration, the texts and then ButtonGroup, which wires its two
 * buttons to whatever props it is given. The sheet is shown from a launched effect after waiting
 * one frame.
 */
package com.galrotro.android.reviewprompt.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetGrabber
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.reviewprompt.presentation.props.ReviewPromptProps
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

internal object ReviewPromptComposables {

    @OptIn(ExperimentalComposeApi::class)
    @Composable
    fun Sheet(props: ReviewPromptProps) {
        // Scope bound to this composition, used to launch the suspending hide() from the
        // non-suspending click handlers.
        val scope = rememberCoroutineScope()
        // Remembered across recompositions; set to true only by the leave-review button and never
        // reset to false here.
        val isLaunchingReview = remember { mutableStateOf(false) }

        val sheetState =
            rememberModalBottomSheetStateWithDismissalTracking(
                onDismissed = {
                    if (isLaunchingReview.value) {
                        // The flag is true, so the dismissal followed a leave-review tap.
                        props.onLeaveReviewClicked()
                    } else {
                        // Any dismissal not preceded by a leave-review tap reports "not now",
                        // whether it came from the not-now button or from another way of closing
                        // the sheet.
                        props.onNotNowClicked()
                    }
                },
            )

        // A Unit key runs this effect once each time Sheet enters the composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // Wait for one frame before showing the sheet
            currentCoroutineContext().monotonicFrameClock.withFrameNanos { }
            // Suspends until the show finishes; the effect is cancelled if Sheet leaves the
            // composition first.
            sheetState.show()
        }

        DesignSystemModalBottomSheetLayout(
            state = sheetState,
            sheetContent = {
                Content(
                    props = ReviewPromptProps(
                        onLeaveReviewClicked = {
                            isLaunchingReview.value = true
                            scope.launch {
                                sheetState.hide()
                            }
                        },
                        onNotNowClicked = {
                            scope.launch {
                                // Leaves the flag false, so onDismissed maps this close to
                                // onNotNowClicked.
                                sheetState.hide()
                            }
                        }
                    ),
                    modifier = Modifier
                )
            }
        )
    }

    @Composable
    internal fun Content(
        props: ReviewPromptProps,
        modifier: Modifier,
    ) {
        // Outer column spans the full sheet width and paints the primary background behind the
        // grabber, texts and buttons.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BottomSheetGrabber(
                modifier = Modifier.padding(
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                )
            )

            // Padding is applied before the width cap, so the text block is at most 300dp wide
            // including its 20dp padding on each side.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .widthIn(max = 300.dp),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Illustration()

                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DesignSystemText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.review_prompt_headline),
                        style = DesignSystemTypography.Style.Heading3,
                        textAlign = TextAlign.Center,
                    )

                    DesignSystemText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.review_prompt_body),
                        style = DesignSystemTypography.Style.Text1,
                        color = DesignSystemTypography.Color.Secondary,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // Placed outside the 300dp-capped column, so the buttons use ButtonGroup's own 540dp
            // cap instead.
            ButtonGroup(props)
        }
    }

    @Composable
    fun Illustration() {
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services skip the logo as decorative.
            Image(
                painter = painterResource(R.drawable.ic_review_prompt_inline_logo),
                contentDescription = null,
                modifier = Modifier.height(20.dp),
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Draws exactly five identical 44×40dp star images in a row, spaced 10dp apart.
                repeat(5) {
                    Image(
                        painter = painterResource(R.drawable.ic_review_prompt_star),
                        contentDescription = null,
                        modifier = Modifier.size(width = 44.dp, height = 40.dp),
                    )
                }
            }
        }
    }

    @Composable
    fun ButtonGroup(props: ReviewPromptProps) {
        // widthIn comes before fillMaxWidth, so the group fills the available width up to 540dp.
        // On a 400dp-wide sheet that is 400dp, and the 20dp side padding leaves 360dp for the
        // buttons.
        Column(
            modifier = Modifier
                .widthIn(max = 540.dp)
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
                ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The handler is passed straight from props. Under Sheet this is the wrapper that sets
            // the flag and hides the sheet, not the caller's own callback.
            DesignSystemTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.review_prompt_leave_a_review),
                size = DesignSystemButtonSize.Large,
                style = DesignSystemButtonStyle.Primary,
                onClick = props.onLeaveReviewClicked,
            )
            // Secondary style sets this button apart from the primary leave-review action. Under
            // Sheet its handler only hides the sheet.
            DesignSystemTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.review_prompt_not_now),
                size = DesignSystemButtonSize.Large,
                style = DesignSystemButtonStyle.Secondary,
                onClick = props.onNotNowClicked,
            )
        }
    }
}
