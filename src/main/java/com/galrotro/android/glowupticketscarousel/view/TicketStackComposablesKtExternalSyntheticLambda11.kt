/*
 * Reads a captured Compose State when called: mode 0 returns its value as a Boolean, and any other
 * mode casts the value to DesignSystemToastState, dismisses it and returns Unit.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.State

import com.galrotro.android.design.compose.component.composite.DesignSystemToastState

public final /* synthetic */ class TicketStackComposablesKtExternalSyntheticLambda11(
    private val state: State<*>,
    private val classId: Byte,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                return state.value as Boolean
            }
            else -> {
                (state.value as DesignSystemToastState).dismiss()
                return Unit
            }
        }
    }
}
