package com.galrotro.android.design.compose.component.control

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

/**
 * Side effects run while a control is composed, which update its configuration from the
 * interaction flags the binder collects.
 */
interface ControlStateInteractionSideEffects {
    @Composable
    operator fun invoke(
        configuration: DesignSystemControlConfiguration,
        binder: InteractionSourceBinder,
    )
}
