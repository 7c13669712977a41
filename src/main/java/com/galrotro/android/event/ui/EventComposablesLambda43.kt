/*
 * Runs one of three callback sequences selected by `$r8$classId`, using two captured values and a
 * captured function. Id 0 starts a coroutine on the list state and reports a collapse of the
 * listings sheet. Id 1 clears the access code and then runs the request and dismiss callbacks. Any
 * other id calls three callbacks in order.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.lazy.LazyListState
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class `EventComposablesKt$$ExternalSyntheticLambda43` : Function0<Any?> {
    @JvmField
    val `$r8$classId`: Byte

    @JvmField
    val `f$0`: Any?

    @JvmField
    val `f$1`: Function<*>

    @JvmField
    val `f$2`: Any?

    constructor(classId: Byte, first: Any?, third: Any?, function: Function<*>) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = function
        `f$2` = third
    }

    override fun invoke(): Any? {
        val third = `f$2`
        val function = `f$1`
        val first = `f$0`
        when (`$r8$classId`.toInt()) {
            0 -> {
                val scope = first as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val onAnchorChanged = function as Function2<Any?, Any?, Any?>
                val listState = third as LazyListState
                // launch returns without waiting, so onAnchorChanged runs while the coroutine body
                // may still be pending.
                scope.launch(block = `EventComposablesKt$EventScreenPartiallyLoaded$1$10$1$1`(listState, null))
                onAnchorChanged.invoke(ListingsSheetAnchor.COLLAPSED, null)
                return Unit
            }
            1 -> {
                val dependencies = first as ComposeAccessCodeController.Dependencies
                @Suppress("UNCHECKED_CAST")
                val requestAccessCode = function as Function0<Any?>
                @Suppress("UNCHECKED_CAST")
                val onDismiss = third as Function0<Any?>
                (dependencies.accessCodeProvider as GalroTroAccessCodeProvider).clearAccessCode()
                requestAccessCode.invoke()
                onDismiss.invoke()
                onDismiss.invoke()
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val firstCallback = first as Function0<Any?>
                @Suppress("UNCHECKED_CAST")
                val secondCallback = function as Function0<Any?>
                @Suppress("UNCHECKED_CAST")
                val thirdCallback = third as Function0<Any?>
                // Runs the callbacks strictly in this order: the first value, then the function,
                // then the third value.
                firstCallback.invoke()
                secondCallback.invoke()
                thirdCallback.invoke()
                return Unit
            }
        }
    }
}
