/*
 * Compose previews that render the loading page and the auth landing page inside SgPreview. Each
 * landing-page preview gets its AuthLandingViewModel through Hilt, passes no-op callbacks, enables
 * the Apple, Foursquare and email options and sets isFreemium to false. The error preview puts a
 * message on the view model before composing the page.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun PreviewLoading() = SgPreview {
    LoadingPage()
}

@Preview
@Composable
private fun PreviewAuthLandingPage() = SgPreview {
    // hiltViewModel resolves the view model through Hilt injection instead of constructing it
    // directly.
    val viewModel = hiltViewModel<AuthLandingViewModel>()

    // Every callback is an empty lambda, so taps in the preview do nothing.
    AuthLandingPage(
        viewModel = viewModel,
        onFacebookOAuth = {},
        onFoursquareOAuth = {},
        onAppleOAuth = {},
        onBack = {},
        onLogin = {},
        onPhoneLogin = {},
        onSignUp = {},
        enableAppleSignIn = true,
        enableFoursquareLogin = true,
        enableEmailLogin = true,
        isFreemium = false,
    )
}

@Preview
@Composable
private fun PreviewAuthLandingPageDefaultError() = SgPreview {
    val viewModel = hiltViewModel<AuthLandingViewModel>()
    // Because this runs before AuthLandingPage is composed, the page reads a view model that
    // already holds the error text.
    viewModel.setError("Test error")
    AuthLandingPage(
        viewModel = viewModel,
        onFacebookOAuth = {},
        onFoursquareOAuth = {},
        onAppleOAuth = {},
        onBack = {},
        onLogin = {},
        onPhoneLogin = {},
        onSignUp = {},
        enableAppleSignIn = true,
        enableFoursquareLogin = true,
        enableEmailLogin = true,
        isFreemium = false,
    )
}

@Preview
@Composable
private fun PreviewAuthLandingPageLoginOnly() = SgPreview {
    val viewModel = hiltViewModel<AuthLandingViewModel>()

    AuthLandingPage(
        viewModel = viewModel,
        onFacebookOAuth = {},
        onFoursquareOAuth = {},
        onAppleOAuth = {},
        onBack = {},
        onLogin = {},
        onPhoneLogin = {},
        onSignUp = {},
        enableAppleSignIn = true,
        enableFoursquareLogin = true,
        enableEmailLogin = true,
        isFreemium = false,
    )
}
