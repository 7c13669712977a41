/*
 * Holds the arguments of one of two composable calls so they can be replayed later with a
 * composer. With `$r8$classId` 0 it renders EventScreenBottomSheet from a modifier, padding and
 * content lambda. With 1 it calls RemediationContent on the stored RemediationComposables with its
 * props and modifier. Neither constructor keeps its changed argument, so every replay passes
 * updateChangedFlags(385) whatever the caller supplied.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function2

public class `EventComposablesKt$$ExternalSyntheticLambda11` : Function2<Any?, Any?, Any?> {
    @JvmField
    public val `$r8$classId`: Byte

    @JvmField
    public val `f$0`: Modifier?

    @JvmField
    public val `f$1`: Any?

    @JvmField
    public val `f$2`: Any?

    public constructor(
        composables: RemediationComposables?,
        props: RemediationComposables.Props?,
        modifier: Modifier?,
        changed: Int
    ) {
        `$r8$classId` = 1
        // The receiver shares slot `f$1` with the padding of the other variant, so invoke relies
        // on `$r8$classId` to pick the matching cast. A mismatch makes the cast throw.
        `f$1` = composables
        `f$2` = props
        `f$0` = modifier
    }

    public constructor(
        modifier: Modifier?,
        paddingValues: PaddingValuesImpl?,
        content: ComposableLambdaImpl?,
        changed: Int
    ) {
        `$r8$classId` = 0
        `f$0` = modifier
        `f$1` = paddingValues
        `f$2` = content
    }

    /**
     * The second argument is never read, and a first argument that is not a Composer fails the
     * cast.
     */
    public override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        when (`$r8$classId`.toInt()) {
            0 -> EventComposablesKt.EventScreenBottomSheet(
                `f$0`,
                `f$1` as PaddingValuesImpl?,
                `f$2` as ComposableLambdaImpl?,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(385)
            )
            else -> (`f$1` as RemediationComposables).RemediationContent(
                `f$2` as RemediationComposables.Props?,
                `f$0`,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(385)
            )
        }
        return Unit
    }
}
