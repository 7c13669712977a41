/*
 * Wraps the terms checkbox composable in a classic Android View so view-based layouts can embed
 * it. Content reads the three public properties each time it composes.
 */
package com.galrotro.android.payoutverify.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

public class StripeTermsAndConditionsViewWrapper(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs) {

    /**
     * These are plain vars, not Compose state, so setting them triggers no recomposition.
     */
    public var startChecked: Boolean = false
    public var errorState: State<Boolean> = mutableStateOf(false)
    public var onToggle: ((Boolean) -> Unit) = {}

    @Composable
    override fun Content() {
        StripeTermsAndConditionsView(
            startChecked = startChecked,
            errorState = errorState,
            onToggle = onToggle
        )
    }
}
