/*
 * Renders the authentication landing screen as one vertically scrolling, horizontally centered
 * column: logo, heading, message, a row of sign-up and log-in buttons, and a row of terms and
 * privacy links. Nothing here holds state except the remembered scroll position. Screen text comes
 * from string resources, with one exception: `props.message` can replace the default message. The
 * sign-up and log-in taps go to the two lambda parameters. The shown event and the two link taps
 * go to callbacks on `props`, and each link callback receives `localeString` unchanged.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics

/**
 * Holder object for the landing composables; `LandingPageContent` is internal, so only this module
 * can call it even though the object itself is public.
 */
public object LandingPageComposables {
    /**
     * The outer `spacedBy` inserts the medium spacing between its four children (logo, text block,
     * button row, link row). The inner column uses the standard spacing between heading and
     * message.
     */
    @Composable
    internal fun LandingPageContent(
        onClickSignUp: () -> Unit,
        onClickLogin: () -> Unit,
        props: AuthProps.LandingPageProps,
        localeString: String,
    ) {
        // Report shown events for analytics
        ObserveShownEventsForAnalytics { props.onShown() }

        // Main scrollable column with content
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Centered logo at the top
            Image(painter = painterResource(id = R.drawable.galrotro_logo), contentDescription = null)
            // Heading and message, padded horizontally
            Column(verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard), horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(horizontal = 24.dp)) {
                // Heading
                DesignSystemText(
                    text = stringResource(id = R.string.auth_landing_page_heading),
                    style = DesignSystemTypography.Style.Heading2,
                    textAlign = TextAlign.Center,
                )
                // Message, falling back to the default text
                DesignSystemText(
                    text = props.message?.text() ?: stringResource(id = R.string.auth_landing_page_message),
                    style = DesignSystemTypography.Style.Text2,
                    textAlign = TextAlign.Center,
                )
            }
            // This row does not set a width, so it wraps its two buttons. The outer column's
            // `CenterHorizontally` then centers the pair as a unit, so the `Start` arrangement has
            // no extra space to act on.
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // `widthIn(min = 120.dp)` keeps each button at least 120 dp wide even when its
                // label is shorter, so the two buttons stay a similar size. The test tag is the
                // handle UI tests use to find this button, so renaming it breaks those lookups.
                DesignSystemTextButton(
                    modifier = Modifier
                        .widthIn(min = 120.dp)
                        .testTag("AuthLanding_SignUpButton"),
                    style = DesignSystemButtonStyle.Secondary,
                    text = stringResource(id = R.string.ds_auth_landing_page_sign_up_button),
                    onClick = { onClickSignUp() },
                )

                // Standard horizontal gap between the sign-up and log-in buttons.
                DesignSystemSpacer(Spacing.Horizontal)

                // Same minimum width and style as the sign-up button. The only differences are its
                // distinct test tag, its label and its `onClickLogin` callback.
                DesignSystemTextButton(
                    modifier = Modifier
                        .widthIn(min = 120.dp)
                        .testTag("AuthLanding_LogInButton"),
                    style = DesignSystemButtonStyle.Secondary,
                    text = stringResource(id = R.string.ds_auth_landing_page_log_in_button),
                    onClick = { onClickLogin() },
                )
            }

            // Bottom Links (Terms of Use and Privacy Policy)
            Row(modifier = Modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Center) {
                // Terms of Use
                DesignSystemText(
                    modifier = Modifier.clickable { props.onClickTermsOfUse(localeString) },
                    text = stringResource(id = R.string.ds_auth_landing_page_link_terms_of_use),
                    style = DesignSystemTypography.Style.Text4,
                )

                // Horizontal gap between the terms link and the connecting word.
                DesignSystemSpacer(Spacing.Horizontal)
                // Only the two texts on either side of this word carry a `clickable` modifier.
                // This middle word is plain text and ignores taps.
                DesignSystemText(
                    text = stringResource(id = R.string.ds_auth_landing_page_link_and),
                    style = DesignSystemTypography.Style.Text4,
                )
                // Matching gap on the other side, so the connecting word is spaced evenly between
                // the two links.
                DesignSystemSpacer(Spacing.Horizontal)
                // Privacy Policy
                DesignSystemText(
                    modifier = Modifier.clickable { props.onClickPrivacyPolicy(localeString) },
                    text = stringResource(id = R.string.ds_auth_landing_page_link_privacy_policy),
                    style = DesignSystemTypography.Style.Text4,
                )
            }
        }
    }
}
