/*
 * Renders the authentication landing screen in Jetpack Compose from an AuthProps state.
 * AuthLandingPage first registers a shown callback with ObserveShownEventsForAnalytics, then
 * chooses by the props subtype between a full-screen loading spinner and the landing content,
 * drawing nothing for any other subtype. The landing content stacks a logo, a title and message
 * that switch to error wording when showError is set, signup and login buttons, and terms and
 * privacy links. Each tap is forwarded to a callback held in the props, and the locale string
 * given to AuthLandingPage is passed on unchanged to the two link callbacks.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.auth.presentation.AuthProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics

object AuthLandingComposables {
    @Composable
    internal fun Loading() {
        SgPreview {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                // The spinner fills the height of the white centered box and carries the test tag
                // "auth:page:loading", so UI tests can find the loading state by that tag.
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxHeight()
                        .testTag("auth:page:loading")
                )
            }
        }
    }

    @Composable
    fun AuthLandingPage(
        props: AuthProps,
        localeString: String
    ) {

        // The safe cast and safe call make this a no-op unless props is a LandingPage whose
        // onAuthLandingPageShown is non-null, so a Loading state registers nothing to invoke.
        ObserveShownEventsForAnalytics {
            (props as? AuthProps.LandingPage)?.onAuthLandingPageShown?.invoke()
        }

        // Any AuthProps subtype other than LandingPage or Loading falls into the empty else branch
        // and composes no content.
        when (props) {
            is AuthProps.LandingPage -> AuthLandingPageContent(props, localeString)
            is AuthProps.Loading -> Loading()
            else -> {}
        }
    }

    @Composable
    internal fun AuthLandingPageContent(props: AuthProps.LandingPage, localeString: String) {
        // The white full-size Box centers the whole column both ways, so the content floats in the
        // middle of the screen rather than starting at the top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // Main content
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium)
            ) {
                // Logo
                Image(
                    painter = painterResource(R.drawable.account_auth_landing_page),
                    contentDescription = null
                )

                // Title + sub title
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
                ) {
                    // Only the showError flag picks the heading: true gives the our_bad string,
                    // false gives the welcome title, and props.message has no effect here.
                    DesignSystemText(
                        text = if (props.showError) {
                            stringResource(R.string.our_bad)
                        } else {
                            stringResource(R.string.app_welcome_title)
                        },
                        style = DesignSystemTypography.Style.Heading2,
                        textAlign = TextAlign.Center,
                    )

                    // A non-null props.message always replaces the default text, even in the error
                    // state; only when it is null does showError choose. For example, message =
                    // null with showError = true shows trouble_connecting, while message = "X"
                    // with showError = true shows "X" under the error heading.
                    val message = props.message ?: when {
                        props.showError -> stringResource(R.string.trouble_connecting)
                        else -> stringResource(R.string.view_events_around_you)
                    }

                    DesignSystemText(
                        text = message,
                        style = DesignSystemTypography.Style.Text2,
                        textAlign = TextAlign.Center,
                    )
                }

                // Buttons
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // With loginOnly true, both the signup button and its trailing spacer are
                    // skipped, so the login button sits alone at the start of the row with no
                    // leading gap.
                    if (!props.loginOnly) {
                        DesignSystemTextButton(
                            text = stringResource(R.string.signup),
                            style = DesignSystemButtonStyle.Secondary,
                            modifier = Modifier
                                .widthIn(min = 120.dp),
                            onClick = { props.onClickSignup() },
                        )

                        DesignSystemSpacer(
                            spacing = Spacing.Horizontal,
                        )
                    }

                    // The login button is composed in every LandingPage state, and it uses the
                    // same 120 dp minimum width as signup so that the two match when both are
                    // shown.
                    DesignSystemTextButton(
                        text = stringResource(R.string.login),
                        style = DesignSystemButtonStyle.Secondary,
                        modifier = Modifier
                            .widthIn(min = 120.dp),
                        onClick = { props.onClickLogin() },
                    )
                }

                Row(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Tapping the terms text calls onClickTermsOfUse with the localeString
                    // received by AuthLandingPage, passed through without change.
                    DesignSystemText(
                        text = stringResource(R.string.account_auth_terms_of_use_second_line),
                        style = DesignSystemTypography.Style.Text4,
                        modifier = Modifier.clickable {
                            props.onClickTermsOfUse(localeString)
                        }
                    )

                    DesignSystemSpacer(
                        spacing = Spacing.Horizontal
                    )

                    // A literal bullet, not a string resource, separates the two links, with a
                    // horizontal spacer on each side of it.
                    DesignSystemText(
                        text = "•",
                        style = DesignSystemTypography.Style.Text4
                    )

                    DesignSystemSpacer(
                        spacing = Spacing.Horizontal
                    )

                    DesignSystemText(
                        text = stringResource(R.string.account_auth_privacy_policy),
                        style = DesignSystemTypography.Style.Text4,
                        modifier = Modifier.clickable {
                            // The privacy link follows the same pattern as the terms link and
                            // hands the same localeString to onClickPrivacyPolicy.
                            props.onClickPrivacyPolicy(localeString)
                        }
                    )
                }
            }
        }
    }
}
