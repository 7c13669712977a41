/*
 * Calls props.onScreenShown once when this composable enters composition; the Unit key keeps
 * recompositions from calling it again.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.galrotro.android.auth.presentation.OtpVerificationProps

@Composable
internal fun OtpVerificationLandingOnScreenShown(props: OtpVerificationProps) {
  LaunchedEffect(Unit) {
    props.onScreenShown()
  }
}
