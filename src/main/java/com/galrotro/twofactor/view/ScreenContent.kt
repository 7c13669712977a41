package com.galrotro.twofactor.view

import androidx.compose.runtime.Composable

import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.domain.common.identifier.EmailAddress

/**
 * Holds the screen's inputs so the screen can be composed without arguments; every value is passed
 * to composables.Screen unchanged.
 */
class ScreenContent(
    private val composables: TwoFactorVerificationComposables,
    private val preferredVerificationMethod: TwoFactorVerificationNavDestination.PreferredVerificationMethod,
    private val onSuccessfulVerification: () -> Unit,
    private val onGoBack: () -> Unit,
    private val onUnauthorized: (EmailAddress?) -> Unit,
) {
    @Composable
    operator fun invoke() = composables.Screen(
        preferredVerificationMethod = preferredVerificationMethod,
        onSuccessfulVerification = onSuccessfulVerification,
        onGoBack = onGoBack,
        onUnauthorized = onUnauthorized,
    )
}
