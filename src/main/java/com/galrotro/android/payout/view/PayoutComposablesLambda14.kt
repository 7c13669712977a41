/*
 * Acts as a single callback over one shared int state, with classId choosing the action. A value
 * of 0 returns the state times the argument, and 1, 2 and 6 store an int argument in the state.
 * Values 3 to 5 store the height of an IntSize argument, and any other value returns the state
 * times the negated argument.
 */
package com.galrotro.android.payout.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import com.galrotro.android.glowupticketscarousel.view.CAROUSEL_FADE_EASING
import kotlin.jvm.functions.Function1

class PayoutComposablesLambda14(private val state: MutableIntState, private val classId: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                val value = p1 as Int
                // With a state of 3 and an argument of 5, this returns 15 and leaves the state
                // unchanged.
                this.state.intValue * value
            }
            1 -> {
                val value = p1 as Int
                this.state.intValue = value
                Unit
            }
            2 -> {
                val value = p1 as Int
                this.state.intValue = value
                Unit
            }
            3 -> {
                // Only the height is kept, and the width of the size is dropped.
                this.state.intValue = (p1 as IntSize).height
                Unit
            }
            4 -> {
                this.state.intValue = (p1 as IntSize).height
                Unit
            }
            5 -> {
                this.state.intValue = (p1 as IntSize).height
                Unit
            }
            6 -> {
                val value = p1 as Int
                // Read only for its side effect of initializing the carousel's top-level values.
                CAROUSEL_FADE_EASING
                this.state.intValue = value
                Unit
            }
            else -> {
                // With a state of 3 and an argument of 5, this returns -15, and the state is not
                // written.
                val value = -(p1 as Int)
                this.state.intValue * value
            }
        }
    }
}
