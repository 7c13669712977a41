/*
 * Stores each received Props in the shared Compose state, so readers of that state recompose with
 * it.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.glowupticketscarousel.presentation.Props

private class PropsStateSetter(
    private val propsState: MutableState<Props>,
) : (Props) -> Unit {
    override fun invoke(props: Props) {
        propsState.value = props
    }
}
