/*
 * Wraps an optional zero-argument function and dispatches on a byte selector. Most selectors just
 * call the function and return Unit, discarding its result. A few selectors convert the result
 * into a string, a clamped fraction, a Dp or a constant false.
 */
package com.galrotro.android.about.view

import androidx.compose.ui.unit.Dp
import com.galrotro.android.event.promotions.EventPromotionView
import java.util.Locale
import kotlin.ranges.coerceIn

class AboutComposablesLambda15(
    private val function: (() -> Any?)?,
    private val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        when (classId) {
            0.toByte() -> function!!.invoke()
            1.toByte() -> function!!.invoke()
            2.toByte() -> function!!.invoke()
            3.toByte() -> function!!.invoke()
            4.toByte() -> function!!.invoke()
            5.toByte() -> function!!.invoke()
            // Selectors 6, 17, 18 and 19 use a safe call, so a null function simply yields Unit;
            // every other branch uses !! and throws NullPointerException when function is null.
            6.toByte() -> function?.invoke()
            7.toByte() -> function!!.invoke()
            8.toByte() -> function!!.invoke()
            9.toByte() -> function!!.invoke()
            10.toByte() -> function!!.invoke()
            // The result must be a Locale, and its string form is returned; any other result type
            // throws ClassCastException.
            11.toByte() -> return (function!!.invoke() as Locale).toString()
            12.toByte() -> function!!.invoke()
            13.toByte() -> function!!.invoke()
            14.toByte() -> function!!.invoke()
            15.toByte() -> function!!.invoke()
            16.toByte() -> function!!.invoke()
            17.toByte() -> function?.invoke()
            18.toByte() -> function?.invoke()
            19.toByte() -> function?.invoke()
            20.toByte() -> function!!.invoke()
            21.toByte() -> {
                EventPromotionView.TAG
                function!!.invoke()
            }
            // Linear map then clamp to 0..1: 0.6 gives 0.75 - 0.75 = 0.0, 1.0 gives 0.5, and
            // anything at or above 1.4 gives 1.0, while inputs below 0.6 clamp to 0.
            22.toByte() -> return ((function!!.invoke() as Number).toFloat() * 1.25f + -0.75f).coerceIn(0.0f, 1.0f)
            // Computes (1 - x) * 2 in dp: x = 0.25 gives 1.5 dp, x = 1 gives 0 dp, and x above 1
            // gives a negative Dp.
            23.toByte() -> return Dp(((1.0 - (function!!.invoke() as Number).toDouble()) * 2.0).toFloat())
            24.toByte() -> {
                function!!.invoke()
                // The function runs only for its side effect; this selector always answers false.
                return false
            }
            25.toByte() -> function!!.invoke()
            26.toByte() -> function!!.invoke()
            27.toByte() -> function!!.invoke()
            28.toByte() -> function!!.invoke()
            else -> function!!.invoke()
        }
        // Branches without their own return fall through here, so the function's value is dropped
        // and Unit is returned.
        return Unit
    }
}
