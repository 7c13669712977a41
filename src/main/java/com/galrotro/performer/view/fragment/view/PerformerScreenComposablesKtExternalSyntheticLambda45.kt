/*
 * Stores the arguments of one of two composable calls so the call can be replayed later with a
 * Composer: SuccessOverall when classId is 0, and GlowupTicketsCarousel otherwise. Each public
 * constructor fixes classId and packs its arguments into shared, loosely typed slots. invoke casts
 * each slot back to the type that constructor stored there. Because the primary constructor is
 * private, only these two slot layouts can exist.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import com.galrotro.android.contract.GlowupTicketsCarouselArgs
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.glowupticketscarousel.view.GlowupTicketsCarouselComposablesKt
import com.galrotro.performer.presentation.props.PerformerScreen

// Restart lambda shared by two composables; classId picks which one is re-invoked.
class `PerformerScreenComposablesKt$$ExternalSyntheticLambda45` private constructor(
    val classId: Byte,
    val props: Any?,
    val support: Any?,
    val onFirstAction: Function0<*>?,
    val onSecondAction: Function0<*>?,
    val thirdHandler: Function<*>?,
    val flag: Boolean,
    val fourthHandler: Function<*>?,
    val fifthHandler: Function<*>?,
    val extra: Any?,
    val onValue: Function1<*, *>?,
) : Function2<Composer, Int, Unit> {

    /**
     * In layout 0, screen goes to props, padding to support and connection to extra. The changed
     * argument is dropped.
     */
    constructor(
        screen: PerformerScreen?,
        padding: PaddingValuesImpl?,
        onFirstAction: Function0<*>?,
        onSecondAction: Function0<*>?,
        onThirdAction: Function0<*>?,
        flag: Boolean,
        onFourthAction: Function0<*>?,
        onFifthAction: Function0<*>?,
        connection: NestedScrollConnection?,
        onValue: Function1<*, *>?,
        changed: Int,
    ) : this(
        0, screen, padding, onFirstAction, onSecondAction, onThirdAction, flag,
        onFourthAction, onFifthAction, connection, onValue
    )

    /**
     * In layout 1, the Function2 handler lands in thirdHandler and the Function3 in extra.
     * onFirstAction, onValue and onSecondAction keep their own slots.
     */
    constructor(
        args: GlowupTicketsCarouselArgs?,
        helper: EventTicketsScreenshotHelper?,
        flag: Boolean,
        thirdHandler: Function2<*, *, *>?,
        onFirstAction: Function0<*>?,
        onValue: Function1<*, *>?,
        fourthHandler: Function1<*, *>?,
        fifthHandler: Function1<*, *>?,
        onSecondAction: Function0<*>?,
        extra: Function3<*, *, *, *>?,
        changed: Int,
    ) : this(
        1, args, helper, onFirstAction, onSecondAction, thirdHandler, flag,
        fourthHandler, fifthHandler, extra, onValue
    )

    override fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            0 -> {
                // These casts hold because classId 0 is set only by the SuccessOverall
                // constructor, which stored exactly these types.
                val screen = props as PerformerScreen?
                val padding = support as PaddingValuesImpl?
                val onThirdAction = thirdHandler as Function0<*>?
                val onFourthAction = fourthHandler as Function0<*>?
                val onFifthAction = fifthHandler as Function0<*>?
                val connection = extra as NestedScrollConnection?
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(907542529)
                // The arguments are passed in the same order the first constructor took them. The
                // flags come from a fixed value, not from changed.
                PerformerScreenComposablesKt.SuccessOverall(
                    screen, padding, onFirstAction, onSecondAction, onThirdAction, flag, onFourthAction,
                    onFifthAction, connection, onValue, composer, updateChangedFlags
                )
            }
            else -> {
                // This branch is reached only with classId 1, so the casts follow the second
                // constructor's layout.
                val args = props as GlowupTicketsCarouselArgs?
                val helper = support as EventTicketsScreenshotHelper?
                val onThirdAction = thirdHandler as Function2<*, *, *>?
                val onFourthAction = fourthHandler as Function1<*, *>?
                val onFifthAction = fifthHandler as Function1<*, *>?
                val content = extra as Function3<*, *, *, *>?
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
                // The argument order replays the second constructor's parameter order, so flag
                // comes third and onSecondAction ninth.
                GlowupTicketsCarouselComposablesKt.GlowupTicketsCarousel(
                    args, helper, flag, onThirdAction, onFirstAction, onValue,
                    onFourthAction, onFifthAction, onSecondAction, content, composer, updateChangedFlags
                )
            }
        }
    }
}
