/*
 * Handles a dismiss button press. When selectedIndexState holds a value it reports
 * DismissMethod.Button to onDismissSelected, and otherwise it reports it to onDismiss.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.MutableState

import com.galrotro.android.glowupticketscarousel.presentation.DismissMethod

public final /* synthetic */ class TicketStackComposablesKtExternalSyntheticLambda2(
    private val onDismissSelected: Function1<DismissMethod, Any?>,
    private val onDismiss: Function1<DismissMethod, Any?>,
    private val selectedIndexState: MutableState<*>,
    private val classId: Byte,
) : Function0<Any?> {
    public override fun invoke(): Any? {
        // Both classId values run the same check, so the byte does not change which callback
        // fires. Only a null state value routes to onDismiss.
        when (classId.toInt()) {
            0 -> {
                if (selectedIndexState.value != null) {
                    onDismissSelected.invoke(DismissMethod.Button)
                } else {
                    onDismiss.invoke(DismissMethod.Button)
                }
                return Unit
            }
            else -> {
                if (selectedIndexState.value != null) {
                    onDismissSelected.invoke(DismissMethod.Button)
                } else {
                    onDismiss.invoke(DismissMethod.Button)
                }
                return Unit
            }
        }
    }
}
