package com.galrotro.twofactor.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.news.view.preview.PreviewNewsObservers

/**
 * Every preview below goes through this wrapper, so each renders inside SgPreview with
 * PreviewNewsObservers around the content.
 */
@Composable
fun TwoFactorPreview(content: @Composable () -> Unit) {
    SgPreview {
        PreviewNewsObservers(content)
    }
}

@SgPreview
@Composable
private fun PreviewTwoFactorVerificationSMS() {
    TwoFactorPreview {
        // The three loaded previews share this state except for the fields each one varies.
        TwoFactorVerificationLoaded(
            state = TwoFactorVerificationState(
                verificationMethod = TwoFactorChannel.SMS,
                verificationAction = TwoFactorAction.SELL,
                verificationCooldown = 60000,
                phoneNumber = PhoneNumber("15555550100"),
                emailAddress = EmailAddress("user@mail.example"),
                isSubmitting = false,
                status = TwoFactorStatus.OK,
            ),
        )
    }
}

@SgPreview
@Composable
private fun PreviewTwoFactorVerificationEmail() {
    TwoFactorPreview {
        // This preview differs from the SMS one only in verificationMethod, so any visual change
        // comes from the EMAIL channel.
        TwoFactorVerificationLoaded(
            state = TwoFactorVerificationState(
                verificationMethod = TwoFactorChannel.EMAIL,
                verificationAction = TwoFactorAction.SELL,
                verificationCooldown = 60000,
                phoneNumber = PhoneNumber("15555550100"),
                emailAddress = EmailAddress("user@mail.example"),
                isSubmitting = false,
                status = TwoFactorStatus.OK,
            ),
        )
    }
}

@SgPreview
@Composable
private fun PreviewTwoFactorVerificationLoading() {
    TwoFactorPreview {
        // The loading screen takes no state, so no fixture is needed.
        TwoFactorVerificationLoading()
    }
}

@SgPreview
@Composable
private fun PreviewTwoFactorVerificationSubmitting() {
    TwoFactorPreview {
        // This matches the email preview except for isSubmitting = true, which shows the
        // submitting appearance on its own.
        TwoFactorVerificationLoaded(
            state = TwoFactorVerificationState(
                verificationMethod = TwoFactorChannel.EMAIL,
                verificationAction = TwoFactorAction.SELL,
                verificationCooldown = 60000,
                phoneNumber = PhoneNumber("15555550100"),
                emailAddress = EmailAddress("user@mail.example"),
                isSubmitting = true,
                status = TwoFactorStatus.OK,
            ),
        )
    }
}
