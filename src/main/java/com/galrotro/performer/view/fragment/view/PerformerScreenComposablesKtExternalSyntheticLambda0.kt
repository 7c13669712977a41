/*
 * Holds a selector byte and returns a value picked by it when called with no arguments. Selectors
 * 5 and 6 create a mutable state holding false, selector 7 creates one holding null, and every
 * other selector returns Unit.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.mutableStateOf

class PerformerScreenComposablesKtExternalSyntheticLambda0(val classId: Byte) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> return Unit
            1 -> return Unit
            2 -> return Unit
            3 -> return Unit
            4 -> return Unit
            // Each call builds a new state object and never reuses one.
            5 -> return mutableStateOf(false)
            6 -> return mutableStateOf(false)
            7 -> return mutableStateOf(null)
            8 -> return Unit
            9 -> return Unit
            10 -> return Unit
            11 -> return Unit
            12 -> return Unit
            13 -> return Unit
            14 -> return Unit
            15 -> return Unit
            else -> return Unit
        }
    }
}
