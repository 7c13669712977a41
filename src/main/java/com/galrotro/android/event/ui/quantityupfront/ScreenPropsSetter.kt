/*
 * Writes each Props it receives into the shared MutableState, replacing the previous value so
 * Compose readers of that state recompose.
 */
package com.galrotro.android.event.ui.quantityupfront

import androidx.compose.runtime.MutableState
import com.galrotro.event.presentation.quantityupfront.Props

internal class ScreenPropsSetter(
    private val props: MutableState<Props?>
) : (Props) -> Unit {

    override fun invoke(newProps: Props) {
        props.value = newProps
    }

}
