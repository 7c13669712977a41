/*
 * Captures every argument of one EventScreenPartiallyLoaded_E9Q3ZA4 call so that screen can be
 * recomposed later from just a composer. Many of its values match those held for
 * EventScreen_R8MeSLk, such as the modifier, event, screen and listing props, callbacks, flows,
 * map and gesture state, logger and dispatchers. Their order differs, though, so the two field
 * lists cannot be matched by index. invoke replays `f$0` to `f$35` in order, then the composer and
 * four flag ints.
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
 * Each field from `f$0` to `f$35` is a positional argument. Same-typed neighbours would compile if
 * swapped but would silently change the screen's inputs. Examples are the Floats `f$1` and `f$2`,
 * the Booleans `f$4` and `f$5`, the Flows `f$6`/`f$7` and `f$10`/`f$11`, the Strings `f$25` and
 * `f$26`, and the callbacks `f$28` and `f$29`.
 */
public class `EventComposablesKt$$ExternalSyntheticLambda20`(
    @JvmField public val `f$0`: Modifier?,
    @JvmField public val `f$1`: Float,
    @JvmField public val `f$2`: Float,
    @JvmField public val `f$3`: EventScreenState?,
    @JvmField public val `f$4`: Boolean,
    @JvmField public val `f$5`: Boolean,
    @JvmField public val `f$6`: Flow<*>?,
    @JvmField public val `f$7`: Flow<*>?,
    @JvmField public val `f$8`: Function1<*, *>?,
    @JvmField public val `f$9`: String?,
    @JvmField public val `f$10`: Flow<*>?,
    @JvmField public val `f$11`: Flow<*>?,
    @JvmField public val `f$12`: Boolean,
    @JvmField public val `f$13`: MapDataController?,
    @JvmField public val `f$14`: EventMapGestureState?,
    @JvmField public val `f$15`: ParkingMapGestureTracker?,
    @JvmField public val `f$16`: Event?,
    @JvmField public val `f$17`: Boolean,
    @JvmField public val `f$18`: Logger?,
    @JvmField public val `f$19`: NoParallelismComputationDispatcher?,
    @JvmField public val `f$20`: ParallelComputationDispatcher?,
    @JvmField public val `f$21`: Boolean,
    @JvmField public val `f$22`: EventUiPresentation.EventScreenProps?,
    @JvmField public val `f$23`: EventListingsList.Props?,
    @JvmField public val `f$24`: Function1<*, *>?,
    @JvmField public val `f$25`: String?,
    @JvmField public val `f$26`: String?,
    @JvmField public val `f$27`: EventPillBarProps?,
    @JvmField public val `f$28`: Function0<*>?,
    @JvmField public val `f$29`: Function0<*>?,
    @JvmField public val `f$30`: EventListingsList.VerifiedByGalroTroTrustSignalProps?,
    @JvmField public val `f$31`: ListingsSheetAnchor?,
    @JvmField public val `f$32`: Function2<*, *, *>?,
    @JvmField public val `f$33`: Function1<*, *>?,
    @JvmField public val `f$34`: Boolean,
    @JvmField public val `f$35`: ComposableLambdaImpl?,
    @JvmField public val `f$36`: Int,
    @JvmField public val `f$37`: Int,
    @JvmField public val `f$38`: Int,
    @JvmField public val `f$39`: Int
) : Function2<Any?, Any?, Any?> {
    // The second argument is ignored; the stored flag ints take its place.
    public override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Only the first int has bit 0 forced on, so a stored 4 becomes updateChangedFlags(5).
        // `f$37`, `f$38` and `f$39` are updated as stored.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(`f$36` or 1)
        val updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(`f$37`)
        val updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(`f$38`)
        // The EventScreen_R8MeSLk holder passes its last int raw, but here all four ints go
        // through updateChangedFlags.
        val updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(`f$39`)
        EventComposablesKt.EventScreenPartiallyLoaded_E9Q3ZA4(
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
            this.`f$32`,
            this.`f$33`,
            this.`f$34`,
            this.`f$35`,
            composer,
            updateChangedFlags,
            updateChangedFlags1,
            updateChangedFlags2,
            updateChangedFlags3
        )
        return Unit
    }
}
