/*
 * Captures every argument of one EventScreen_R8MeSLk call so the screen can be recomposed later
 * from only a composer. invoke unpacks the stored props, callbacks, map and gesture state, flows,
 * logger and dispatchers back into that call in the same order. It then adds the composer and four
 * trailing ints. Three of those ints go through updateChangedFlags, the first with bit 0 forced
 * on, and the fourth is passed unchanged.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

import com.galrotro.android.contract.Logger
import com.galrotro.android.event.ui.listing.toolbar.EventPillBarProps
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.presentation.props.ListingsSheetAnchor

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.flow.Flow

/**
 * Fields `f$0` to `f$31` map one to one onto the call's leading parameters. `f$32`, `f$33`, `f$34`
 * and `f$36` feed the trailing ints, and there is no `f$35`. Same-typed neighbours would still
 * compile if swapped, such as the two Function0 callbacks, the Booleans `f$8` and `f$9`, the
 * Floats `f$11` and `f$12`, and the Flow pairs. Any reordering must therefore be checked against
 * the callee's parameter list.
 */
public class `EventComposablesKt$$ExternalSyntheticLambda18`(
    @JvmField public val `f$0`: Modifier?,
    @JvmField public val `f$1`: Event?,
    @JvmField public val `f$2`: EventUiPresentation.EventScreenProps?,
    @JvmField public val `f$3`: EventListingsList.Props?,
    @JvmField public val `f$4`: EventPillBarProps?,
    @JvmField public val `f$5`: Function0<*>?,
    @JvmField public val `f$6`: Function0<*>?,
    @JvmField public val `f$7`: Function1<*, *>?,
    @JvmField public val `f$8`: Boolean,
    @JvmField public val `f$9`: Boolean,
    @JvmField public val `f$10`: EventScreenState?,
    @JvmField public val `f$11`: Float,
    @JvmField public val `f$12`: Float,
    @JvmField public val `f$13`: EventMapGestureState?,
    @JvmField public val `f$14`: ParkingMapGestureTracker?,
    @JvmField public val `f$15`: MapDataController?,
    @JvmField public val `f$16`: Flow<*>?,
    @JvmField public val `f$17`: Flow<*>?,
    @JvmField public val `f$18`: Function1<*, *>?,
    @JvmField public val `f$19`: String?,
    @JvmField public val `f$20`: Flow<*>?,
    @JvmField public val `f$21`: Flow<*>?,
    @JvmField public val `f$22`: Logger?,
    @JvmField public val `f$23`: NoParallelismComputationDispatcher?,
    @JvmField public val `f$24`: ParallelComputationDispatcher?,
    @JvmField public val `f$25`: Boolean,
    @JvmField public val `f$26`: EventListingsList.VerifiedByGalroTroTrustSignalProps?,
    @JvmField public val `f$27`: ListingsSheetAnchor?,
    @JvmField public val `f$28`: Function2<*, *, *>?,
    @JvmField public val `f$29`: Function1<*, *>?,
    @JvmField public val `f$30`: Boolean,
    @JvmField public val `f$31`: ComposableLambdaImpl?,
    @JvmField public val `f$32`: Int,
    @JvmField public val `f$33`: Int,
    @JvmField public val `f$34`: Int,
    @JvmField public val `f$36`: Int
) : Function2<Any?, Any?, Any?> {
    // The second argument is not read; the stored flag ints are used instead.
    public override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Setting bit 0 first means that a stored 6, for example, is passed on as
        // updateChangedFlags(7).
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(`f$32` or 1)
        val updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(`f$33`)
        // `f$34` is updated like `f$33`, without forcing bit 0.
        val updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(`f$34`)
        EventComposablesKt.EventScreen_R8MeSLk(
            this.`f$0`,
            this.`f$1`,
            this.`f$2`,
            this.`f$3`,
            this.`f$4`,
            this.`f$5`,
            this.`f$6`,
            this.`f$7`,
            this.`f$8`,
            this.`f$9`,
            this.`f$10`,
            this.`f$11`,
            this.`f$12`,
            this.`f$13`,
            this.`f$14`,
            this.`f$15`,
            this.`f$16`,
            this.`f$17`,
            this.`f$18`,
            this.`f$19`,
            this.`f$20`,
            this.`f$21`,
            this.`f$22`,
            this.`f$23`,
            this.`f$24`,
            this.`f$25`,
            this.`f$26`,
            this.`f$27`,
            this.`f$28`,
            this.`f$29`,
            this.`f$30`,
            this.`f$31`,
            composer,
            updateChangedFlags,
            updateChangedFlags1,
            updateChangedFlags2,
            this.`f$36`
        )
        return Unit
    }
}
