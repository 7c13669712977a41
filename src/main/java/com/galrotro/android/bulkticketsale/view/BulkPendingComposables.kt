/*
 * Renders the waiting screen shown while a bulk ticket submission is in progress, and the
 * submit-failure error that can replace it. PendingScreen keeps the latest Displayed and
 * FailedToSubmit props in remembered state. This lets the progress content stay drawn under the
 * error, and lets the error keep its data while it fades out after the props change kind.
 * PendingScreenContent draws a spinner, a listing count, an optional completed/total line and a
 * bottom disclaimer. It also forwards each lifecycle event to the Displayed props.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkPendingScreenProps
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object BulkPendingComposables {
    /**
     * Children of the Box stack in call order, so the failure error is drawn over the progress
     * content when both are present.
     */
    @Composable
    fun PendingScreen(
        modifier: Modifier,
        props: BulkPendingScreenProps,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Remember the last props of each kind so the content can still be drawn while it fades out
            val displayedProps: MutableState<BulkPendingScreenProps.Displayed?> = remember {
                mutableStateOf(null)
            }
            // Only a Displayed props value overwrites this, and nothing resets it to null. After a
            // switch to FailedToSubmit, the last progress content therefore stays drawn underneath
            // the error.
            if (props is BulkPendingScreenProps.Displayed) {
                displayedProps.value = props
            }
            val failedToSubmitProps: MutableState<BulkPendingScreenProps.FailedToSubmit?> = remember {
                mutableStateOf(null)
            }
            if (props is BulkPendingScreenProps.FailedToSubmit) {
                failedToSubmitProps.value = props
            }

            // Stays null, and draws nothing, until the first Displayed props arrive.
            displayedProps.value?.let { PendingScreenContent(it) }

            // This block only runs once a FailedToSubmit props value has been seen.
            failedToSubmitProps.value?.let {
                // The visibility follows the current props, but the content uses the remembered
                // value. When the props move away from FailedToSubmit, the error still has its
                // data while it fades out.
                AnimatedVisibility(
                    visible = props is BulkPendingScreenProps.FailedToSubmit,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    BulkResultsErrorComposables.FailedToSubmitError(it)
                }
            }
        }
    }

    @Composable
    fun PendingScreenContent(props: BulkPendingScreenProps.Displayed) {
        // Keyed on props, so a new forwarding lambda is built only when a different props instance
        // arrives. The LifecycleOwner argument is ignored, and only the event is passed to
        // onScreenLifecycleEvent.
        OnLifecycleEvent(
            remember(props) {
                { _: LifecycleOwner, event: Lifecycle.Event -> props.onScreenLifecycleEvent(event) }
            }
        )

        Box(
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .fillMaxSize()
                .paddingLayoutMargins(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    color = DesignSystemTheme.colors.iconSpecial,
                )

                Spacer(
                    modifier = Modifier.height(
                        DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    ),
                )

                // totalListings picks the plural form of the heading, for example the singular
                // form for 1 and the plural form for 5.
                DesignSystemText(
                    text = pluralStringResource(
                        R.plurals.bulk_submitting_listings,
                        props.totalListings,
                    ),
                    style = DesignSystemTypography.Style.Heading4,
                    modifier = Modifier.fillMaxWidth(),
                    color = DesignSystemTypography.Color.Primary,
                    textAlign = TextAlign.Center,
                )

                // The counter appears only for more than one listing. For example,
                // completedListings 2 and totalListings 4 are formatted into bulk_submit_progress
                // in that order. A single listing shows only the heading.
                if (props.totalListings > 1) {
                    DesignSystemText(
                        text = stringResource(
                            R.string.bulk_submit_progress,
                            props.completedListings,
                            props.totalListings,
                        ),
                        style = DesignSystemTypography.Style.Text2,
                        modifier = Modifier.fillMaxWidth(),
                        color = DesignSystemTypography.Color.Secondary,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // This full-size inner Box pins the disclaimer to the bottom edge while the Column
            // above stays centred. Both sit inside the layout margins applied to the outer Box.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                DesignSystemText(
                    text = stringResource(R.string.bulk_submit_progress_disclaimer),
                    style = DesignSystemTypography.Style.Text3,
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                        ),
                    color = DesignSystemTypography.Color.Secondary,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
