/*
 * Hosts the terms composable inside a classic View. Its fields are Compose state read in Content,
 * so setting startChecked or errorState recomposes the checkbox or the error line, and onToggle is
 * forwarded unchanged.
 */
package com.galrotro.android.payout.view.countrycomposables

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.galrotro.android.compose.view.core.SgComposeView

internal class StripeTermsAndConditionsViewWrapper(context: Context, attrs: AttributeSet?) : SgComposeView(context, attrs) {

    val isChecked = mutableStateOf(false)

    var startChecked: Boolean
        get() = isChecked.value
        set(value) {
            isChecked.value = value
        }

    /**
     * Can be swapped for any external State. Content reads its value on each composition, so the
     * error line follows that source.
     */
    var errorState: State<Boolean> = mutableStateOf(false)

    var onToggle: (Boolean) -> Unit = {
        // No-Op
    }

    @Composable
    override fun Content() {
        StripeTermsAndConditionsComposable(
            visible = errorState.value,
            initialChecked = isChecked.value,
            onToggle = onToggle
        )
    }
}
