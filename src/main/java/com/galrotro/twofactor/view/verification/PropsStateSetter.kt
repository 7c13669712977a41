/*
 * Function object that writes each received Props into a Compose MutableState, so composables
 * reading it recompose.
 */
package com.galrotro.twofactor.view.verification

import androidx.compose.runtime.MutableState
import com.galrotro.twofactor.presentation.verification.Props

internal class PropsStateSetter(
    private val props: MutableState<Props?>
) : (Props) -> Unit {
    override fun invoke(value: Props) {
        props.value = value
    }
}
