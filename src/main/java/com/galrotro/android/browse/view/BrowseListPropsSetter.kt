/*
 * Replaces the list's Compose props state with each Props the runtime emits, so that readers of
 * that state recompose.
 */
package com.galrotro.android.browse.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.browse.presentation.list.Props

class BrowseListPropsSetter(private val props: MutableState<Props>) :
    (Props) -> Unit {
    override fun invoke(updatedProps: Props) {
        props.value = updatedProps
    }
}
