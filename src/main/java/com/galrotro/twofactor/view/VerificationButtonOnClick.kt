/*
 * Turns a button spec into a plain click callback that runs the control's click handler, or does
 * nothing when onClickOrNull returns null.
 */
package com.galrotro.twofactor.view

import com.galrotro.presentation.props.ClickableControlProps.Companion.onClickOrNull
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables

private class VerificationButtonOnClick(
    private val spec: TwoFactorVerificationComposables.VerificationButtonSpec,
) : () -> Unit {
    override fun invoke() {
        spec.controlProps.onClickOrNull()?.invoke()
    }
}
