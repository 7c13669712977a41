/*
 * Bundles sixteen unrelated callbacks into one two-argument function type, where the byte classId
 * picks the branch of invoke and the captured first, second and unchanged values feed that branch.
 * The constructors store the same four fields in different argument orders, and three of them fix
 * classId themselves, to 9, 15 and 8. Most branches treat p1 as the Composer and forward to a
 * composable with a fixed value passed through updateChangedFlags. Branches 3 and 9 also read p2
 * as dirty flags and keep remembered click lambdas, branch 8 treats p1 and p2 as a position and a
 * string, and branch 13 reacts to a Lifecycle event in p2. Every branch returns Unit.
 */
package com.galrotro.android.panorama.view

import android.content.Context
import androidx.compose.foundation.text.`TextFieldScrollKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.text.selection.TextFieldSelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.Tab_EVJuX4I
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import com.galrotro.android.about.view.`AboutComposables$$ExternalSyntheticLambda15`
import com.galrotro.android.debug.view.DebugExperimentOverrideProps
import com.galrotro.android.debug.view.SelectableOption
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.listing.vertical.`EventListingsList$$ExternalSyntheticLambda31`
import com.galrotro.android.event.ui.listing.vertical.`EventUiPresentation$$ExternalSyntheticLambda0`
import com.galrotro.android.glowupticketscarousel.view.FooterNotesCard
import com.galrotro.android.panorama.presentation.`PanoramaPresentation$$ExternalSyntheticLambda3`
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl
import com.galrotro.android.payment.mvp.`PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda74`
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.settings.view.`SettingsComposables$$ExternalSyntheticLambda17`
import com.galrotro.android.transfers.view.compose.recipient.TransferRecipientComposables
import com.galrotro.android.ui.utilities.unwrapAsActivity
import com.galrotro.android.venueareas.presentation.legend.`VenueAreaLegendPresentation$$ExternalSyntheticLambda6`
import com.galrotro.android.venueareas.view.legend.VenueAreaLegendComposables
import com.galrotro.eventtickets.view.`EventTicketsFragment$$ExternalSyntheticLambda0`
import com.galrotro.eventtickets.view.compose.EventTicketsAvailableOfflineComposables
import com.galrotro.performer.presentation.props.AgendaRowProps
import com.galrotro.performer.view.fragment.view.OpponentLogoAndAwayIndicator
import com.galrotro.performer.view.fragment.view.PerformerOpponentFacepile
import kotlinx.collections.immutable.PersistentList

/**
 * Shared lambda implementation; [classId] selects which of the captured calls [invoke] performs.
 */
class PanoramaComposeLambda : (Any?, Any?) -> Any? {
    /**
     * Branch selector for invoke; values 0 to 14 have their own branch, and any other value, such
     * as the 15 set by the list constructor, falls through to the facepile branch.
     */
    val classId: Byte
    /**
     * First captured value, cast in invoke to the type its branch expects, so a value of another
     * type throws from the cast at call time.
     */
    val first: Any?
    val unchanged: Boolean
    /**
     * Second captured value, usually a callback, Modifier, string or state, also cast per branch.
     */
    val second: Any?

    constructor(classId: Byte, changed: Int, flag: Int, first: Any?, second: Any?) : super() {
        this.classId = classId
        this.first = first
        this.second = second
        // Any nonzero flag counts as true, so flag 0 gives false and flag 2 gives true.
        this.unchanged = flag != 0
    }

    /**
     * Builds the branch 9 tab row: filter marks the selected tab, and onSelect is what each tab's
     * remembered click lambda wraps.
     */
    constructor(
        filter: ActivityListingFilter,
        onSelect: `SettingsComposables$$ExternalSyntheticLambda17`,
        flag: Boolean,
    ) : super() {
        this.classId = 9.toByte()
        this.first = filter
        this.second = onSelect
        this.unchanged = flag
    }

    constructor(first: Any?, flag: Boolean, second: Any?, changed: Int, classId: Byte) : super() {
        this.classId = classId
        this.first = first
        this.unchanged = flag
        this.second = second
    }

    /**
     * Fixes classId to 15, which has no explicit branch, so these values reach
     * PerformerOpponentFacepile through the else branch.
     */
    constructor(list: PersistentList<*>, onClick: Function0<*>, flag: Boolean, changed: Int) : super() {
        this.classId = 15.toByte()
        this.first = list
        this.second = onClick
        this.unchanged = flag
    }

    /**
     * With classId 13, first must be a Context and state must hold a Boolean for invoke to get
     * past its casts.
     */
    constructor(flag: Boolean, first: Any?, state: MutableState<*>, classId: Byte) : super() {
        this.classId = classId
        this.unchanged = flag
        this.first = first
        this.second = state
    }

    constructor(flag: Boolean, first: Any?, second: Any?, changed: Int, classId: Byte) : super() {
        this.classId = classId
        this.unchanged = flag
        this.first = first
        this.second = second
    }

    /**
     * Fixes classId 8, the payment branch: presenter and text are captured here, while position
     * and value arrive with each call.
     */
    constructor(presenter: PaymentMethodsAddEditPresenterImpl, flag: Boolean, text: String) : super() {
        this.classId = 8.toByte()
        this.first = presenter
        this.unchanged = flag
        this.second = text
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.classId.toInt()) {
            // Passes unchanged first and the captured presentation callback second, with a fixed
            // changed value.
            0 -> (this.first as PanoramaComposables).HintOverlayWithFadeOut(
                this.unchanged,
                this.second as `PanoramaPresentation$$ExternalSyntheticLambda3`,
                p1 as Composer,
                updateChangedFlags(385)
            )

            1 -> TextFieldSelectionHandle(
                this.unchanged,
                this.first as ResolvedTextDirection,
                this.second as TextFieldSelectionManager,
                p1 as Composer,
                updateChangedFlags(7)
            )

            2 -> SelectableOption(
                this.unchanged,
                this.first as () -> Unit,
                this.second as DebugExperimentOverrideProps.Option,
                p1 as Composer,
                updateChangedFlags(1)
            )

            // Checkbox row body gated on the low bits of p2: for example, p2 = 2 makes dirtyFlags
            // and 3 equal 2, so the second shouldExecute argument is false, while p2 = 3 makes it
            // true.
            3 -> {
                val function0 = first as () -> Unit
                val configuration = second as DesignSystemControlConfiguration
                val dirtyFlags = p2 as Int
                val state = p1 as GapComposer
                if (state.shouldExecute(dirtyFlags and 1, dirtyFlags and 3 != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.design.compose.component.control.list.DesignSystemListItemOptionCheckbox.<anonymous> (DesignSystemOptionListItem.kt:79)"
                        )
                    }
                    // The click wrapper is rebuilt only when function0 differs from the last
                    // composition or nothing is remembered yet (Composer.Empty), so an unchanged
                    // callback keeps the same wrapper instance across recompositions.
                    val continuation = state.changed(function0)
                    var f2 = state.rememberedValue()
                    if (continuation || f2 === Composer.Empty) {
                        f2 = `AboutComposables$$ExternalSyntheticLambda15`(function0, 19.toByte())
                        state.updateRememberedValue(f2)
                    }
                    DesignSystemCheckbox(
                        null,
                        unchanged,
                        false,
                        f2 as () -> Unit,
                        configuration,
                        state,
                        0,
                        1
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously composed content of this group in place
                    // without running the body.
                    state.skipToGroupEnd()
                }
            }

            // Argument order differs from branches 5 and 6: changed flags and Composer come first,
            // unchanged comes last.
            4 -> (this.first as EventListingsList).FiltersHasNoListings(
                updateChangedFlags(385),
                p1 as Composer,
                this.second as () -> Unit,
                this.unchanged
            )

            5 -> (this.first as EventListingsList).ViewportHasNoListings(
                this.unchanged,
                this.second as `EventUiPresentation$$ExternalSyntheticLambda0`,
                p1 as Composer,
                updateChangedFlags(385)
            )

            6 -> (this.first as EventListingsList).RetriableFailure(
                this.unchanged,
                this.second as `EventListingsList$$ExternalSyntheticLambda31`,
                p1 as Composer,
                updateChangedFlags(385)
            )

            // FooterNotesCard takes unchanged as an Int, so true becomes 1 and false becomes 0.
            7 -> FooterNotesCard(
                updateChangedFlags(1),
                if (this.unchanged) 1 else 0,
                p1 as Composer,
                this.first as Modifier,
                this.second as List<*>
            )

            // Not a composable: p1 is a position and p2 a string value; together with the captured
            // text and unchanged they form one action that is passed to presenter.sendToView.
            8 -> {
                val presenter = this.first as PaymentMethodsAddEditPresenterImpl
                val text = this.second as String
                val position = p1 as Int
                val value = p2 as String
                presenter.sendToView(
                    `PaymentMethodsAddEditPresenterImpl$$ExternalSyntheticLambda74`(position, text, value, this.unchanged)
                )
            }

            // Tab row body, gated on p2 as in branch 3, that emits one tab for each
            // ActivityListingFilter entry.
            9 -> {
                val filter = first as ActivityListingFilter
                val onSelect = second as `SettingsComposables$$ExternalSyntheticLambda17`
                val dirtyFlags = p2 as Int
                val state = p1 as GapComposer
                if (state.shouldExecute(dirtyFlags and 1, dirtyFlags and 3 != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.sellactivitylist.view.SellActivityListComposables.Content.<anonymous>.<anonymous> (SellActivityListComposables.kt:420)"
                        )
                    }
                    for (entry in ActivityListingFilter.entries) {
                        // Each entry ordinal maps to a fixed test tag, and an ordinal above 2
                        // throws NoWhenBranchMatchedException.
                        val tag = when (entry.ordinal) {
                            0 -> "sell_activity_list_tab_active"
                            1 -> "sell_activity_list_tab_sold"
                            2 -> "sell_activity_list_tab_inactive"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When filter is one of the entries, exactly one tab is selected; for
                        // example, the entry at ordinal 1 carries the sold tag.
                        val selected = filter == entry
                        // The click lambda is keyed on both onSelect and the entry's ordinal, so
                        // it is recreated when either differs from the previous composition.
                        val changed = state.changed(onSelect) or state.changed(entry.ordinal)
                        var onClick = state.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            onClick = `EventTicketsFragment$$ExternalSyntheticLambda0`(onSelect, entry, 13.toByte())
                            state.updateRememberedValue(onClick)
                        }
                        // Tab content is a remembered composable lambda built from the entry, the
                        // current filter and unchanged, and the remaining literals are passed as
                        // fixed values.
                        Tab_EVJuX4I(
                            selected,
                            onClick as () -> Unit,
                            Modifier.testTag(tag),
                            false,
                            0L,
                            0L,
                            rememberComposableLambda(
                                -22358127,
                                state,
                                `TextFieldScrollKt$$ExternalSyntheticLambda0`(entry, filter, unchanged)
                            ),
                            state,
                            12582912,
                            120
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    state.skipToGroupEnd()
                }
            }

            // TransferRecipientLoading receives unchanged converted to 1 or 0 as its second
            // argument.
            10 -> (this.first as TransferRecipientComposables).TransferRecipientLoading(
                updateChangedFlags(49),
                if (this.unchanged) 1 else 0,
                p1 as Composer,
                this.second as Modifier
            )

            11 -> (this.first as VenueAreaLegendComposables).ExpandToggle(
                this.unchanged,
                this.second as `VenueAreaLegendPresentation$$ExternalSyntheticLambda6`,
                p1 as Composer,
                updateChangedFlags(391)
            )

            12 -> (this.first as EventTicketsAvailableOfflineComposables).EventTicketsAvailableOfflineBottomSheet(
                updateChangedFlags(385),
                p1 as Composer,
                this.second as () -> Unit,
                this.unchanged
            )

            // Lifecycle branch: p1 is ignored, and only an ON_RESUME event with unchanged true has
            // any effect.
            13 -> {
                val context = this.first as Context
                val state = this.second as MutableState<*>
                val event = p2 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME && this.unchanged) {
                    // The state must hold a Boolean: true sets the light status bar appearance to
                    // false, and false sets it to true.
                    val darkStatusBar = state.value as Boolean
                    val activity = context.unwrapAsActivity()
                    // If the context does not unwrap to an Activity, the event is ignored.
                    if (activity != null) {
                        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                            .setAppearanceLightStatusBars(!darkStatusBar)
                    }
                }
            }

            14 -> OpponentLogoAndAwayIndicator(
                this.first as AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo,
                this.unchanged,
                this.second as Modifier,
                p1 as Composer,
                updateChangedFlags(1)
            )

            else -> PerformerOpponentFacepile(
                this.first as PersistentList<*>,
                this.second as () -> Unit,
                this.unchanged,
                p1 as Composer,
                updateChangedFlags(1)
            )
        }
        // Every branch, including the non-composable ones, yields Unit.
        return Unit
    }
}
