package com.galrotro.twofactor.view

import androidx.compose.runtime.Composable

/**
 * Wraps the form composable so it runs with fixed props and formatter.
 */
class FormRecomposeAction(
    private val composables: TwoFactorVerificationComposables,
    private val props: TwoFactorVerificationComposables.VerificationFormProps,
    private val errorFormatter: TextFormatter<AsyncError>,
) {
    @Composable
    operator fun invoke() = composables.Form(props, errorFormatter)
}
