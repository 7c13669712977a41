/*
 * Reads a captured Animatable's current value as a float. Mode 0 reports whether it equals exactly
 * 1, mode 1 reports whether it is 1 or more, and other modes return the float itself.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable

public final /* synthetic */ class TicketStackComposablesKtExternalSyntheticLambda30(
    private val animatable: Animatable<*, *>,
    private val classId: Byte,
) : Function0<Any> {
    public override fun invoke(): Any {
        var result = false
        when (classId.toInt()) {
            0 -> {
                if ((animatable.value as Number).toFloat() == 1.0f) {
                    result = true
                }
            }
            1 -> {
                // With a value of 1.2f, mode 0 gives false but this mode gives true.
                if ((animatable.value as Number).toFloat() >= 1.0f) {
                    result = true
                }
            }
            else -> {
                return (animatable.value as Number).toFloat()
            }
        }
        return result
    }
}
