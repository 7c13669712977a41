/*
 * Bundles eleven small composable bodies into one two-argument function object that a caller
 * invokes with a Composer and an Int of change flags. Each instance carries a branch id, one
 * captured value and one Boolean. invoke casts the captured value to the type its branch expects
 * and runs that branch. Branches 0 to 4, 8 and the fallback hand the Boolean on to another
 * composable. Branches 5, 6, 7 and 9 first ask the composer whether they may skip, then open and
 * close groups in a strict paired order; 6, 7 and 9 also emit layout nodes.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.background_bw27NRU
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding_qDBjuR0
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon_ww6aTOc_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.internal.PredictiveBackHandler

import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.view.smartpricing.PricingModeToggleComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator_6a0pyJM
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.button.toContentTextColor
import com.galrotro.android.design.compose.component.control.button.toContentTypestyle
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.toggleable.AnimatedCheckmark
import com.galrotro.android.design.compose.component.text.DesignSystemText_8zvpuuA
import com.galrotro.android.notificationhub.view.NotificationRowComposables
import com.galrotro.android.transfers.view.compose.TransferableTicketViewProps
import com.galrotro.android.ui.views.location.compose.CurrentLocationHeaderComposables
import com.galrotro.eventtickets.view.compose.EventTicketsTransferSellSheetProps
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.view.fragment.view.PillContentComposable

/**
 * Immutable holder whose classId picks the branch run by invoke; captured must match the type that
 * branch casts to, or invoke throws a ClassCastException.
 */
class CoreTextFieldKtLambda17 private constructor(
    @JvmField val classId: Byte,
    @JvmField val captured: Any?,
    @JvmField val flag: Boolean
) : Function2<Any?, Any?, Unit> {

    /**
     * The changed argument is accepted but not stored; only classId, captured and flag reach the
     * primary constructor, in the order this constructor's parameters are rearranged into.
     */
    constructor(captured: Any?, flag: Boolean, changed: Int, classId: Byte) : this(
        classId,
        captured,
        flag
    )

    /**
     * Same as the constructor above without the unused changed argument; the caller supplies the
     * branch id directly.
     */
    constructor(flag: Boolean, captured: Any?, classId: Byte) : this(
        classId,
        captured,
        flag
    )

    /**
     * Pins classId to 9, so the button becomes the captured value for the transfer/sell button
     * branch.
     */
    constructor(button: EventTicketsTransferSellSheetProps.Button, flag: Boolean) : this(
        9.toByte(),
        button,
        flag
    )

    /**
     * Pins classId to 1, the predictive back handler branch; changed is dropped here too.
     */
    constructor(flag: Boolean, content: Function2<*, *, *>, changed: Int) : this(
        1.toByte(),
        content,
        flag
    )

    /**
     * Pins classId to 6, whose branch casts captured back to String for the button label.
     */
    constructor(flag: Boolean, text: String) : this(6.toByte(), text, flag)

    /**
     * p1 is the Composer and p2 the caller's change flags; each branch re-casts them, so a wrong
     * argument type fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        // These three locals are read only by the box-based branches 6 and 9, for matchParentSize
        // and centring.
        val instance = BoxScopeInstance
        val companion = Modifier
        val alignment = Alignment.Center
        // Dispatch on the stored id; any value outside 0 to 9 falls through to the pill content
        // branch rather than failing.
        when (this.classId) {
            0.toByte() -> {
                val manager = captured as TextFieldSelectionManager
                val composer = p1 as Composer
                // p2 is cast only as a type check; the caller's flags are not forwarded, and a
                // fixed value passed through updateChangedFlags goes to the callee instead.
                p2 as Int
                SelectionToolbarAndHandles(manager, flag, composer, updateChangedFlags(1))
            }

            1.toByte() -> {
                val content = captured as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                p2 as Int
                // flag and the captured content lambda are passed straight to the back handler, so
                // this object adds nothing but the call.
                PredictiveBackHandler(flag, content, composer, updateChangedFlags(1))
            }

            2.toByte() -> {
                val composables = captured as PricingModeToggleComposables
                val composer = p1 as Composer
                p2 as Int
                // The composable is called on the captured receiver, so the same flag can drive
                // different receivers depending on what was captured.
                composables.SmartPricingContent(flag, composer, updateChangedFlags(49))
            }

            3.toByte() -> {
                val configuration = captured as DesignSystemControlConfiguration
                val composer = p1 as Composer
                p2 as Int
                AnimatedCheckmark(configuration, flag, composer, updateChangedFlags(1))
            }

            4.toByte() -> {
                val composables = captured as NotificationRowComposables
                val composer = p1 as Composer
                p2 as Int
                composables.PlaceholderTile(flag, composer, updateChangedFlags(55))
            }

            5.toByte() -> {
                val state: State<*> = captured as MutableState<*>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The low bits of changed decide skipping: changed = 2 gives (2 and 3) != 2 false,
                // which lets the composer skip, while changed = 0 or 3 gives true and the body
                // runs.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.payout.view.PayoutInputComposables.ExposedCountryDropDown.<anonymous>.<anonymous> (PayoutInputComposables.kt:251)")
                    }
                    // Both branches open a replace group with a distinct key that the end(false)
                    // below closes, so flipping flag swaps the group rather than reusing the
                    // icon's slots.
                    if (flag) {
                        composer.startReplaceGroup(1358756238)
                        // The captured state is read here during composition, so a change to its
                        // value triggers recomposition of this body; a non-Boolean value fails the
                        // cast.
                        val expanded = state.value as Boolean
                        ExposedDropdownMenuDefaults.TrailingIcon(384, composer, null, expanded)
                    } else {
                        composer.startReplaceGroup(-828195945)
                    }
                    composer.end(false)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipping, the composer keeps the previously emitted content for this
                    // group unchanged.
                    composer.skipToGroupEnd()
                }
            }

            6.toByte() -> {
                val style = DesignSystemButtonStyle.Primary
                val size = DesignSystemButtonSize.Medium
                val text = captured as String
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.selltransferconfirmation.view.SellTransferConfirmationComposables.ConfirmButton.<anonymous> (SellTransferConfirmationComposables.kt:470)")
                    }
                    // A centred box policy shared by the label and the spinner, so both overlay in
                    // one box.
                    val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val hashCode = getCurrentCompositeKeyHashCode(composer).hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val modifier = composer.materializeModifier(companion)
                    val constructor = ComposeUiNode.Constructor
                    // Node emission order is required: start the reusable node, create it on first
                    // insertion or reuse the existing one, apply the updaters, emit children, then
                    // close with end(true).
                    composer.startReusableNode()
                    // inserting is true the first time this position is composed; later passes
                    // reuse the node already in the tree.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set<Int>(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    // reconcile runs against the node even when values are unchanged, unlike set,
                    // which only applies a value that differs.
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    val color: DesignSystemTypography.Color = style.toContentTextColor()
                    val typestyle: DesignSystemTypography.Style = size.toContentTypestyle()
                    // The label stays in place but turns invisible while loading, keeping the button size
                    DesignSystemText_8zvpuuA(
                        companion.alpha(if (flag) 0.0f else 1.0f), text,
                        typestyle, color, null, 0, false, 0, 0, 0L, null, null, composer, 0, 0, 4080
                    )
                    // While flag is true a spinner is drawn over the hidden label, sized from the
                    // box's parent, centred, full height and square, so it never widens the
                    // button.
                    if (flag) {
                        composer.startReplaceGroup(555512096)
                        DesignSystemCircularProgressIndicator_6a0pyJM(
                            with(instance) { companion.matchParentSize() }
                                .wrapContentSize(alignment)
                                .fillMaxHeight(1.0f)
                                .aspectRatio(1.0f, false),
                            null, 2.0f, composer, 384, 2
                        )
                        composer.end(false)
                    } else {
                        // The empty group keeps the open/close pairing identical to the spinner
                        // branch so the composer's slot table stays aligned.
                        composer.startReplaceGroup(555910911)
                        composer.end(false)
                    }
                    // end(true) closes the box node opened by startReusableNode above.
                    composer.end(true)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            7.toByte() -> {
                val props = captured as TransferableTicketViewProps
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // Same skip rule as branch 5; the whole ticket row is skipped when the composer
                // allows it.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.transfers.view.compose.TransfersComposables.TransferableTicketView.<anonymous> (TransfersComposables.kt:114)")
                    }
                    // Children of the row are spaced by the theme's horizontal list spacing; the
                    // row itself gets 8 of end padding below.
                    val rowArrangement = Arrangement.spacedBy_0680j_4(DesignSystemTheme.getDimensions(composer).listItemHorizontalContentSpacing)
                    DesignSystemTheme.getDimensions(composer)
                    val rowModifier = Modifier.padding_qDBjuR0(end = 8.0f)
                    // The row holds three children in order: the square tile, the weighted details
                    // column, and the trailing action.
                    val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.CenterVertically, composer, 48)
                    val rowHash = getCurrentCompositeKeyHashCode(composer).hashCode()
                    val rowLocals = composer.currentCompositionLocalScope()
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set<Int>(rowHash, setCompositeKeyHash)
                    val applyOnDeactivatedNodeAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater<ComposeUiNode>(composer).reconcile(applyOnDeactivatedNodeAssertion)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

                    // Square tile holding the label value and label text
                    val tileModifier = Modifier
                        .background_bw27NRU(
                            DesignSystemTheme.getColors(composer).backgroundPrimaryAlt,
                            RectangleShape
                        )
                        .fillMaxHeight(1.0f)
                        .aspectRatio(1.0f, false)
                    val tilePolicy = columnMeasurePolicy(
                        Arrangement.Center,
                        Alignment.CenterHorizontally, composer, 54
                    )
                    val tileHash = getCurrentCompositeKeyHashCode(composer).hashCode()
                    val tileLocals = composer.currentCompositionLocalScope()
                    val tileMaterialized = composer.materializeModifier(tileModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(tilePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(tileLocals, setResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set<Int>(tileHash, setCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(applyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(tileMaterialized, setModifier)
                    // The label value renders only when not null and not empty; a single space
                    // still renders because this check is not a blank check.
                    if (props.labelValue.isNotNullOrEmpty()) {
                        composer.startReplaceGroup(1834961741)
                        val style = DesignSystemTypography.Style.Heading3
                        val color = DesignSystemTypography.Color.PrimaryAlt
                        DesignSystemText_8zvpuuA(
                            null, props.labelValue, style, color, null, 0,
                            false, 0, 0, 0L, null, null, composer, 3456, 0, 4081
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1835224776)
                        composer.end(false)
                    }
                    // Each optional text sits in its own replace group with matching empty groups,
                    // so missing values never shift the slots of the text after them.
                    if (props.labelText.isNotNullOrEmpty()) {
                        composer.startReplaceGroup(1835319915)
                        val style = DesignSystemTypography.Style.Text1Strong
                        val color = DesignSystemTypography.Color.PrimaryAlt
                        DesignSystemText_8zvpuuA(
                            null, props.labelText, style, color, null, 0,
                            false, 0, 0, 0L, null, null, composer, 3456, 0, 4081
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1835584872)
                        composer.end(false)
                    }
                    // Closes the tile column node before the details column starts as the row's
                    // next child.
                    composer.end(true)

                    // Details column: recipient, status and ticket id
                    val detailsArrangement = Arrangement.spacedBy_0680j_4(DesignSystemTheme.getDimensions(composer).contentVerticalSpacingGrouped)
                    // Weight 1 with fill gives the details column all row width left after the
                    // tile and the trailing action.
                    val detailsModifier = with(RowScopeInstance) { Modifier.weight(1.0f, true) }
                    val detailsPolicy = columnMeasurePolicy(
                        detailsArrangement, Alignment.Start,
                        composer, 0
                    )
                    val detailsHash = getCurrentCompositeKeyHashCode(composer).hashCode()
                    val detailsLocals = composer.currentCompositionLocalScope()
                    val detailsMaterialized = composer.materializeModifier(detailsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(detailsPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(detailsLocals, setResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set<Int>(detailsHash, setCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(applyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(detailsMaterialized, setModifier)
                    // flag decides which identity line shows: the recipient only when flag is
                    // true, and the ticket id below only when flag is false.
                    if (flag && props.recipient.isNotNullOrEmpty()) {
                        composer.startReplaceGroup(-1921398435)
                        val style = DesignSystemTypography.Style.Text2Strong
                        val color = DesignSystemTypography.Color.Primary
                        // The recipient text is limited to two lines with an overflow setting,
                        // unlike the status and id texts, which take defaults.
                        DesignSystemText_8zvpuuA(
                            null, props.recipient, style, color, null, 2,
                            false, 0, 1, 0L, null, null, composer, 100863360, 0, 3793
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1921036417)
                        composer.end(false)
                    }
                    if (props.statusText.isNotNullOrEmpty()) {
                        composer.startReplaceGroup(-1920940813)
                        val style = DesignSystemTypography.Style.Text2Strong
                        DesignSystemText_8zvpuuA(
                            null, props.statusText, style, null,
                            TextAlign.Center, 0, false, 0, 0, 0L, null, null, composer, 384, 0, 4073
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1920692193)
                        composer.end(false)
                    }
                    // The ticket id uses a blank check, so an id of only spaces is hidden, whereas
                    // the other fields only skip null or empty strings.
                    if (!flag && props.ticketId.isNotNullOrBlank()) {
                        composer.startReplaceGroup(-1920578981)
                        val style = DesignSystemTypography.Style.Text3
                        DesignSystemText_8zvpuuA(
                            null, props.ticketId, style, null,
                            TextAlign.Center, 0, false, 0, 0, 0L, null, null, composer, 384, 0, 4073
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1920338049)
                        composer.end(false)
                    }
                    // Closes the details column node.
                    composer.end(true)

                    // When flag is false a Send text button wired to props.onClick is shown; when
                    // true a more-vert icon shows instead, with no click handler attached here.
                    if (!flag) {
                        composer.startReplaceGroup(-2019653044)
                        val onClick = props.onClick
                        // The label comes from string resources during composition, so it follows
                        // the current locale.
                        val sendText = stringResource(composer, R.string.sg_send)
                        DesignSystemTextButton(
                            Modifier.padding_qDBjuR0(end = 4.0f), false, null, null, null, null, null,
                            sendText, null, onClick,
                            composer, 6, 0, 1790
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2019399960)
                        Icon_ww6aTOc_2(
                            painterResource(R.drawable.sg_ic_more_vert_white_24dp, 0, composer), null, null,
                            DesignSystemTheme.getColors(composer).iconPrimary, composer,
                            Painter.`$stable` or 0x30, 4
                        )
                        composer.end(false)
                    }
                    // Closes the row node, matching the first startReusableNode in this branch.
                    composer.end(true)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8.toByte() -> {
                val composables = captured as CurrentLocationHeaderComposables
                val composer = p1 as Composer
                p2 as Int
                // Forwards flag to the header's leading icon, with the same fixed change flags
                // used by branch 2.
                composables.LeadingIcon(flag, composer, updateChangedFlags(49))
            }

            9.toByte() -> {
                val button = captured as EventTicketsTransferSellSheetProps.Button
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // Same skip rule as branches 5 to 7.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.eventtickets.view.compose.EventTicketsSheetComposables.TransferSellButton.<anonymous> (EventTicketsSheetComposables.kt:192)")
                    }
                    // Same box setup as branch 6, so the label and spinner share one centred box.
                    val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val hashCode = getCurrentCompositeKeyHashCode(composer).hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val modifier = composer.materializeModifier(companion)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set<Int>(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    val text = button.text
                    // Unlike branch 6, the text colour comes from the button's own style rather
                    // than a fixed primary style; the size stays medium.
                    val color: DesignSystemTypography.Color = button.style.toContentTextColor()
                    val style: DesignSystemTypography.Style = DesignSystemButtonSize.Medium.toContentTypestyle()
                    // The label stays in place but turns invisible while the spinner shows
                    DesignSystemText_8zvpuuA(
                        companion.alpha(if (flag) 0.0f else 1.0f), text,
                        style, color, TextAlign.Center, 2, false, 0, 1, 0L, null, null, composer, 100859904, 0,
                        3776
                    )
                    if (flag) {
                        composer.startReplaceGroup(-2075633465)
                        // This spinner fills the parent height but wraps its width and is kept
                        // square, with no fillMaxHeight call, and takes different numeric
                        // arguments from the branch 6 spinner.
                        DesignSystemCircularProgressIndicator_6a0pyJM(
                            with(instance) { companion.matchParentSize() }
                                .wrapContentWidth()
                                .aspectRatio(1.0f, false),
                            null, 0.0f, composer, 0, 6
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2075359580)
                        composer.end(false)
                    }
                    // Closes the box node opened for the button content.
                    composer.end(true)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Reached for any classId not listed above; the captured value must be the pill
                // content type or this cast throws.
                val pillContent = captured as EventsHierarchyProps.Agenda.EventsAvailable.PillContent
                val composer = p1 as Composer
                p2 as Int
                // Forwards the pill content and flag unchanged, with fixed change flags, like the
                // other forwarding branches.
                PillContentComposable(pillContent, flag, composer, updateChangedFlags(49))
            }
        }
    }
}
