/*
 * Adapts a VerificationButton call into a composable function object. It stores the composables
 * instance, the spec, the style and the modifier, and on invoke forwards them unchanged to
 * VerificationButton.
 */
package com.galrotro.twofactor.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables

private class VerificationButtonContent(
    private val composables: TwoFactorVerificationComposables,
    private val spec: TwoFactorVerificationComposables.VerificationButtonSpec,
    private val style: DesignSystemButtonStyle,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = composables.VerificationButton(
        spec = spec,
        style = style,
        modifier = modifier,
    )
}
