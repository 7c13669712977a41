/*
 * Invokes one of two callbacks reached through captured async props. Selector 0 calls the screen's
 * onShown when the props hold a success. Any other selector treats the props as a failure whose
 * error is an opponents load failure, and calls its retry.
 */
package com.galrotro.performer.view.fragment.view

import com.galrotro.performer.presentation.props.AgendaRowProps
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

class PerformerScreenComposablesKtExternalSyntheticLambda25(val props: AsyncProps<*, *>, val classId: Byte) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                // When this is null, onShown is not called and the call just returns Unit.
                val performerScreen = props.successOrNull() as PerformerScreen?
                if (performerScreen != null) {
                    performerScreen.onShown.invoke()
                }
            }
            else -> {
                ((props as AsyncProps.Failure<*>).error as AgendaRowProps.OpponentsLoadFailed).retry.invoke()
            }
        }
        return Unit
    }
}
