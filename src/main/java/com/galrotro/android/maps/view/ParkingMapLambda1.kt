/*
 * Holds two Compose states whose meaning depends on classId. Branch 0 reads the first as a Boolean
 * flag and stores a reported size into the second. The other branch reads the first as a
 * LifecycleOwner and hands the second to a lifecycle observer.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.galrotro.android.compose.lifecycle.LifecycleComposablesOnDispose
import com.galrotro.media.view.SgVideoPlayerComposablesLambda8
import kotlin.Unit

class ParkingMapLambda1(
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    val classId: Byte,
) : ((Any?) -> Any?) {
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0.toByte() -> {
                val size = p1 as IntSize
                // Only record the new size while the flag state is false.
                if (!(firstState.value as Boolean)) {
                    secondState.value = size
                }
                return Unit
            }
            else -> {
                p1 as DisposableEffectScope
                val lifecycleOwner = firstState.value as LifecycleOwner
                val lifecycle: Lifecycle = lifecycleOwner.lifecycle
                val observer = SgVideoPlayerComposablesLambda8(secondState, 1.toByte())
                // The observer is registered first, and the returned result keeps both the
                // lifecycle and the observer for the DisposableEffect to run when it leaves
                // composition.
                lifecycle.addObserver(observer)
                return LifecycleComposablesOnDispose(
                    lifecycle,
                    observer,
                )
            }
        }
    }
}
