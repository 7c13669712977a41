/*
 * Holds the arguments of one of two composable calls so the call can be replayed later as a
 * function of a composer and a second, unused argument. The constructor used fixes `$r8$classId`:
 * 0 replays BackToMapButton with the flag and callback, and 1 replays HeaderLoading on the stored
 * ComposeVerticalListHeader. Both paths pass the stored changed bits, with bit 0 set, through
 * updateChangedFlags.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

import com.galrotro.android.event.ui.listing.vertical.ComposeVerticalListHeader

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

public class `EventComposablesKt$$ExternalSyntheticLambda10` : Function2<Any?, Any?, Any?> {
    @JvmField
    public val `$r8$classId`: Byte

    @JvmField
    public val `f$1`: Any?

    @JvmField
    public val `f$0`: Boolean

    @JvmField
    public val `f$2`: Byte

    public constructor(flag: Boolean, function: Function0<*>?, changed: Int) {
        `$r8$classId` = 0
        `f$0` = flag
        `f$1` = function
        // Only the low 8 bits of changed survive. For example, 262 is stored as 6, and invoke then
        // passes 6 or 1 = 7.
        `f$2` = changed.toByte()
    }

    public constructor(header: ComposeVerticalListHeader?, flag: Boolean, changed: Int) {
        `$r8$classId` = 1
        `f$1` = header
        `f$0` = flag
        `f$2` = changed.toByte()
    }

    public override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        when (`$r8$classId`.toInt()) {
            0 -> EventComposablesKt.BackToMapButton(
                RecomposeScopeImplKt.updateChangedFlags(`f$2`.toInt() or 1),
                composer,
                `f$1` as Function0<*>?,
                `f$0`
            )
            else -> (`f$1` as ComposeVerticalListHeader).HeaderLoading(
                `f$0`,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(`f$2`.toInt() or 1)
            )
        }
        return Unit
    }
}
