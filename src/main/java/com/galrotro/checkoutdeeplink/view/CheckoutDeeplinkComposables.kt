/*
 * Renders the checkout deeplink screen from a CheckoutDeeplinkProps value. The top bar has a back
 * button and a title, and the centred body shows a spinner while loading, an error message with a
 * retry button on failure, and nothing once complete. The back button always calls the current
 * state's onNavigateBack. A lifecycle observer also calls onNavigateBack on resume when the state
 * is Complete, so returning to this screen after checkout closes it. The two private previews pass
 * fixed Loading and Failed states into the same entry point.
 */
package com.galrotro.checkoutdeeplink.view

import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.checkoutdeeplink.presentation.CheckoutDeeplinkProps
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.galrotro.android.compose.lifecycle.OnLifecycleEvent
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkoutdeeplink.R

/**
 * Preview of the spinner state with a no-op back callback.
 */
@Composable
private fun PreviewLoading() {
    SgPreview {
        CheckoutDeeplinkComposables.CheckoutDeeplinkUi(
            props = CheckoutDeeplinkProps.Loading(onNavigateBack = {}),
        )
    }
}

/**
 * Preview of the error state with no-op callbacks and a network-timeout failure.
 */
@Composable
private fun PreviewFailure() {
    SgPreview {
        CheckoutDeeplinkComposables.CheckoutDeeplinkUi(
            props = CheckoutDeeplinkProps.Failed(
                failure = GalroTroApiFailureDomain.Failure.NetworkTimeout,
                onNavigateBack = {},
                onRetryClicked = {}
            ),
        )
    }
}

/**
 * Groups the screen's composables so callers reach them as CheckoutDeeplinkComposables members.
 */
object CheckoutDeeplinkComposables {

    /**
     * Entry point; it recomposes whenever the caller passes a new props instance, and it reads
     * only the props it is given.
     */
    @Composable
    fun CheckoutDeeplinkUi(props: CheckoutDeeplinkProps) {
        // Leave the screen once the user comes back after the checkout has completed
        OnLifecycleEvent(action = { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // The check uses the props captured by this lambda. Only Complete triggers
                    // navigation, so a resume while Loading or Failed keeps the screen open.
                    val state = props
                    if (state is CheckoutDeeplinkProps.Complete) {
                        state.onNavigateBack()
                    }
                }
                else -> {}
            }
        })

        // Modifier order matters here: status bar and IME insets are applied before background, so
        // the background colour fills only the area left after that padding.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .imePadding()
                .background(DesignSystemTheme.colors.backgroundPrimary),
            topBar = {
                TopAppBar(
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                    elevation = 4.dp,
                    content = {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            content = {
                                IconButton(
                                    onClick = {
                                        props.onNavigateBack()
                                    },
                                ) {
                                    CheckoutDeeplinkBackIcon()
                                }
                                DesignSystemText(
                                    text = stringResource(id = R.string.title_confirm_purchase),
                                    style = DesignSystemTypography.Style.Heading4,
                                    color = DesignSystemTypography.Color.Primary,
                                )
                            },
                        )
                    },
                )
            },
        ) {
            // it is the Scaffold's inner padding; applying it keeps the centred content from being
            // drawn under the top bar.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                contentAlignment = Alignment.Center,
            ) {
                // Complete draws an empty body, because leaving the screen is handled by the
                // resume observer above rather than by anything shown here.
                when (props) {
                    is CheckoutDeeplinkProps.Complete -> Unit
                    is CheckoutDeeplinkProps.Failed -> Failure(props)
                    is CheckoutDeeplinkProps.Loading -> Loading()
                    else -> {}
                }
            }
        }
    }

    /**
     * Shows a fixed error message that does not vary with props.failure, and a retry button that
     * forwards clicks to props.onRetryClicked.
     */
    @Composable
    fun Failure(
        props: CheckoutDeeplinkProps.Failed,
    ) {
        // spacedBy inserts one small spacing between each pair of children. With the double-height
        // Spacer between them, the text and the retry button end up four small spacings apart: one
        // gap, then two for the Spacer, then one more gap.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                DesignSystemText(
                    text = stringResource(id = R.string.error_request_failed),
                    modifier = Modifier.paddingHorizontalMargins(),
                    style = DesignSystemTypography.Style.Heading4,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingSmall * 2))
                OutlinedButton(
                    onClick = { props.onRetryClicked() },
                    content = {
                        CheckoutDeeplinkOutlinedButtonText()
                    },
                )
            },
        )
    }

    /**
     * The BoxScope receiver lets the indicator align itself within the enclosing body Box, so this
     * can only be called from inside a Box.
     */
    @Composable
    fun BoxScope.Loading() {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = DesignSystemTheme.colors.iconSpecial,
        )
    }
}
