/*
 * Writes each new props value into the MutableState, so composables reading props.value recompose.
 * configurePropsObserver passes it as the view update callback.
 */
package com.galrotro.android.accountcredits.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.accountcredits.presentation.AccountCreditsScreenProps

class PropsStateUpdater(
    private val props: MutableState<AccountCreditsScreenProps?>,
) : (AccountCreditsScreenProps) -> Unit {
    override fun invoke(newProps: AccountCreditsScreenProps) {
        props.value = newProps
    }
}
