/*
 * Returns a fresh mutableStateOf(false) for classId 0 and Unit for any other classId.
 */
package com.galrotro.mytickets.view

import androidx.compose.runtime.mutableStateOf

class MyTicketsListComposablesLambda2(private val classId: Byte) : Function0<Any> {
    override fun invoke(): Any = when (classId) {
        0.toByte() -> mutableStateOf(false)
        else -> Unit
    }
}
