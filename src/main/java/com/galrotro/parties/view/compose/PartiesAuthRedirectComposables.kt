/*
 * Draws the screen shown while a parties auth redirect runs, picking its content from
 * props.redirectState. It shows a centered progress spinner while the state is uninitialized,
 * fetching a token or redirecting to login, a centered title and description for Failed, and only
 * the background for Finished or any other state. While the screen is composed, a DisposableEffect
 * paints the status and navigation bars with the primary background color. The previews render the
 * error content and the spinner directly, without props.
 */
package com.galrotro.parties.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.galrotro.android.R
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.parties.presentation.unclaimed.AuthProps
import com.galrotro.parties.presentation.unclaimed.RedirectState

/**
 * Error content: the modifier applies only to the outer full-size Box, and the Column is centered
 * within it.
 */
@Composable
internal fun PartiesAuthError(
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            // The title and body come from markdown string resources, with the title in a stronger
            // text style than the body.
            val title = buildDesignSystemAnnotatedTextFromMarkdown(
                markdown = stringResource(R.string.login_error_title),
                style = DesignSystemTypography.Style.Text1Strong
            )
            val body = buildDesignSystemAnnotatedTextFromMarkdown(
                markdown = stringResource(R.string.login_error_description),
                style = DesignSystemTypography.Style.Text2
            )

            DesignSystemText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = title,
                textAlign = TextAlign.Center,
            )

            // The spacer is square, but inside the Column only its height shows as the gap between
            // title and body.
            Spacer(
                modifier = Modifier.size(
                    size = GalroTroTheme.dimensions.contentVerticalSpacingStandard
                )
            )

            DesignSystemText(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = body,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
@Suppress("UseComposableProvider")
fun PartiesAuthRedirectComposable(props: AuthProps) {
    val systemUiController = rememberSystemUiController()
    // The color is read during composition because the effect's lambda cannot read composable
    // theme values; the lambda captures it.
    val backgroundPrimary = DesignSystemTheme.colors.backgroundPrimary

    // Match the system bars to the screen background while this screen is shown
    DisposableEffect(systemUiController) {
        // Icons turn dark only on light backgrounds: white has luminance 1.0, so the icons are
        // dark, and black has 0.0, so they are light.
        systemUiController.setNavigationBarColor(
            color = backgroundPrimary,
            darkIcons = backgroundPrimary.luminance() > 0.5f
        )
        systemUiController.setStatusBarColor(
            color = backgroundPrimary
        )

        // The effect is keyed on the controller, so it runs when it enters composition and again
        // only if the controller changes. Nothing is restored on dispose, so the bar colors stay
        // as set.
        onDispose { }
    }

    // The background goes on before the margin padding, so the color fills the margins while the
    // content is inset.
    val background = Modifier.fillMaxSize().background(DesignSystemTheme.colors.backgroundPrimary)

    Box(modifier = background.paddingLayoutMargins()) {
        // The loading states share one spinner, so moving between them shows no visible change.
        when (props.redirectState) {
            RedirectState.Uninitialized,
            RedirectState.TokenFetchInProgress,
            RedirectState.RedirectToLogin -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(size = 70.dp),
                    color = DesignSystemTheme.colors.iconSpecial
                )
            }
            RedirectState.Failed -> {
                // With its default modifier, the error fills the padded Box and centers itself
                // there.
                PartiesAuthError()
            }
            // Finished draws only the background.
            RedirectState.Finished -> {}
            else -> {}
        }
    }
}

@Composable
@Preview
private fun PreviewErrorStateOnPartiesAuth() {
    SgPreview {
        PartiesAuthError()
    }
}

/**
 * The spinner markup is repeated here rather than built from props, so this preview must be kept
 * in step with the loading branch by hand.
 */
@Composable
@Preview
private fun PreviewLoadingStateOnPartiesAuth() {
    SgPreview {
        Box(modifier = Modifier.fillMaxSize().background(DesignSystemTheme.colors.backgroundPrimary)) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(size = 70.dp),
                color = DesignSystemTheme.colors.iconSpecial
            )
        }
    }
}

@Composable
@Preview
private fun PreviewLoginStateOnPartiesAuth() {
    SgPreview {
        Box(modifier = Modifier.fillMaxSize().background(DesignSystemTheme.colors.backgroundPrimary)) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(size = 70.dp),
                color = DesignSystemTheme.colors.iconSpecial
            )
        }
    }
}
