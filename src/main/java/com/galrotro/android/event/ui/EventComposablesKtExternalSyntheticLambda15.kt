/*
 * Places the stored Placeable inside a PlacementScope, shifting it by `f$1` pixels in a direction
 * chosen by `$r8$classId`. Id 0 moves it up by the full offset and 1 up by half. Id 2 and any
 * unlisted id move it down by the full offset. Id 3 moves it left by half through placeRelative,
 * which mirrors in right-to-left layouts.
 */
package com.galrotro.android.event.ui

import androidx.compose.ui.layout.Placeable

import kotlin.jvm.functions.Function1

public class `EventComposablesKt$$ExternalSyntheticLambda15`(
    @JvmField public val `f$0`: Placeable?,
    @JvmField public val `f$1`: Int,
    @JvmField public val `$r8$classId`: Byte
) : Function1<Any?, Any?> {
    public override operator fun invoke(scopeArg: Any?): Any? {
        val offset = `f$1`
        val placeable = `f$0`!!
        val scope = scopeArg as Placeable.PlacementScope
        with(scope) {
            when (`$r8$classId`.toInt()) {
                0 -> placeable.place(0, -offset, 0.0f)
                // Halving truncates toward zero, so an offset of 5 gives -5 / 2 = -2.
                1 -> placeable.place(0, -offset / 2, 0.0f)
                2 -> placeable.place(0, offset, 0.0f)
                3 -> placeable.placeRelative(-offset / 2, 0)
                else -> placeable.place(0, offset, 0.0f)
            }
        }
        return Unit
    }
}
