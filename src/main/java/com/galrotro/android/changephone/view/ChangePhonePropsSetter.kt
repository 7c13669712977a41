/*
 * Writes each rendered Props into a Compose MutableState, so composables reading that state
 * recompose with the latest value.
 */
package com.galrotro.android.changephone.view

import androidx.compose.runtime.MutableState

import com.galrotro.android.changephone.presentation.Props

internal class ChangePhonePropsSetter(
    internal val props: MutableState<Props?>,
) : (Props) -> Unit {

    override fun invoke(renderedProps: Props) {
        props.value = renderedProps
    }
}
