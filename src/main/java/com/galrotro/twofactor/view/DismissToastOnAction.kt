/*
 * Dismisses the toast held by the state each time it is invoked, reading the state's current value
 * at call time.
 */
package com.galrotro.twofactor.view

import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState

private class DismissToastOnAction(private val toastState: State<DesignSystemToastState>) : () -> Unit {
    override fun invoke() {
        toastState.value.dismiss()
    }
}
