/*
 * Lets the runtime call one of two composables again with the arguments it was first called with.
 * Each public constructor stores its arguments in the shared fields and fixes classId, and invoke
 * casts the fields back to the types that branch expects. The changed value given to either
 * constructor is not stored; invoke passes fixed flags instead.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowPresentationLambda6
import com.galrotro.android.eventinfowindow.view.EventInfoWindowComposables

/**
 * Restart block shared by two composables; [classId] selects which one is invoked again.
 */
class VenueEventsComposablesLambda1 private constructor(
    private val classId: Byte,
    private val first: Any,
    private val second: Any,
    private val callback: Function<*>,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val action: Function0<*>
) : (Composer, Int) -> Unit {

    /**
     * Selects AllEventsSection: the two lists become first and second, the item callback becomes
     * callback and the button callback becomes action.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        firstList: List<*>,
        secondList: List<*>,
        onItemClick: Function1<*, *>,
        firstFlag: Boolean,
        secondFlag: Boolean,
        onButtonClick: Function0<*>,
        changed: Int
    ) : this(0, firstList, secondList, onItemClick, firstFlag, secondFlag, onButtonClick)

    /**
     * Selects ButtonsRow on composables: modifier is stored as second, firstAction as callback and
     * secondAction as action, and invoke passes them back in that order.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        composables: EventInfoWindowComposables,
        modifier: Modifier,
        firstFlag: Boolean,
        secondFlag: Boolean,
        firstAction: EventInfoWindowPresentationLambda6,
        secondAction: EventInfoWindowPresentationLambda6,
        changed: Int
    ) : this(1, composables, modifier, firstAction, firstFlag, secondFlag, secondAction)

    override operator fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            // Any classId other than 0 takes the ButtonsRow branch, so the two constructors are
            // the only way to get a valid pairing of fields.
            0 -> VenueEventsComposablesKt.AllEventsSection(
                first as List<*>,
                second as List<*>,
                callback as Function1<*, *>,
                firstFlag,
                secondFlag,
                action,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(196993)
            )
            else -> (first as EventInfoWindowComposables).ButtonsRow(
                second as Modifier,
                firstFlag,
                secondFlag,
                callback as EventInfoWindowPresentationLambda6,
                action as EventInfoWindowPresentationLambda6,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(196609)
            )
        }
    }
}
