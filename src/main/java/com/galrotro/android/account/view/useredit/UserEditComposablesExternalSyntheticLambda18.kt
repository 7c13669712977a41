/*
 * Dispatches a two-argument call to one of many bodies chosen by classId. Each body casts the
 * captured target, firstValue, secondValue, thirdValue and flag back to the types it needs. Most
 * branches treat p1 as a Composer and forward the captures to a composable function along with a
 * value from RecomposeScopeImplKt.updateChangedFlags. Branches 7 and 12 emit UI directly and use
 * the changed bits in p2 to decide whether to run or skip. Branch 1 treats p2 as a drag Offset and
 * moves a text selection handle. Branch 10 treats p1 as an Either from card entry and starts an
 * add, edit or vault request through the payment presenter, or reports a validation error. Each
 * constructor fixes which slot receives which argument, so a classId only works with a constructor
 * that fills the slots the way its branch reads them.
 */
package com.galrotro.android.account.view.useredit

import android.net.Uri
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material.RippleKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.style.TextAlign
import arrow.core.Either
import coil.compose.`UtilsKt$$ExternalSyntheticLambda0`
import com.galrotro.android.R
import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionSeatSetSelectionComposables
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventPriceComposables
import com.galrotro.android.bulkticketsale.view.ugc.UgcImageOrientation
import com.galrotro.android.bulkticketsale.view.ugc.UgcUploadSheetComposables
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsPartiesWidgetComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.CountryOption
import com.galrotro.android.design.compose.component.control.DesignSystemPhoneInputKt
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonKt
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.galrotro.android.event.ui.listing.toolbar.EventPillBarComposablesKt
import com.galrotro.android.event.ui.listing.toolbar.PillProps
import com.galrotro.android.event.ui.listing.vertical.EventInfoBannerComposablesKt
import com.galrotro.android.panorama.view.PanoramaComposablesExternalSyntheticLambda3
import com.galrotro.android.payment.BillingEntryFailedRegexException
import com.galrotro.android.payment.InvalidBillingEntryException
import com.galrotro.android.payment.MissingBillingEntryException
import com.galrotro.android.payment.RxPaymentMethodsStoreImpl
import com.galrotro.android.payment.RxPaymentMethodsStoreImplExternalSyntheticLambda1
import com.galrotro.android.payment.SpreedlyApiErrorModule
import com.galrotro.android.payment.model.Card
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImplExternalSyntheticLambda10
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImplExternalSyntheticLambda26
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImplExternalSyntheticLambda35
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.util.KotlinRx2UtilsKtExternalSyntheticLambda2
import com.galrotro.android.selltransferconfirmation.view.SellTransferConfirmationComposables
import com.galrotro.android.state.SgStateStoreExternalSyntheticLambda2
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.preferences.MapPrefExternalSyntheticLambda1
import com.galrotro.eventtickets.view.compose.EventTicketsTicketGroupItem
import com.galrotro.eventtickets.view.compose.carousel.BarcodeCoverViewComposables
import com.galrotro.listingdetail.view.compose.ListingDetailExpandableTextSectionComposables
import com.galrotro.oolong.android.OolongRuntimeHelperExternalSyntheticLambda1
import com.galrotro.parties.view.compose.claim.PartiesGuestClaimAcknowledgementsComposables
import com.galrotro.performer.presentation.props.PerformerLocationPermissionPromptProps
import com.galrotro.performer.view.fragment.view.PerformerScreenLocationPermissionComposablesKt
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import kotlin.`LazyKt$$ExternalSyntheticBUOutline0`
import kotlin.jvm.internal.Ref

/**
 * Shared lambda class: [classId] selects which captured body [invoke] runs.
 */
internal class UserEditComposablesExternalSyntheticLambda18 : Function2<Any?, Any?, Any?> {
    /**
     * Set once in a constructor and never changed. invoke switches on it; any value outside 0–15
     * falls to the final else branch, which expects the location-permission captures. A classId
     * paired with the wrong slot layout only fails at run time, as a ClassCastException inside
     * invoke.
     */
    @JvmField
    val classId: Byte

    /**
     * Its type depends on classId. It is a composables object for most composable branches, the
     * Ref.LongRef drag total for 1, the button label String for 7, a Modifier for 9 and 12, the
     * payment view for 10, the CountryOption for 6 and the callback for the default branch.
     * firstValue, secondValue and thirdValue vary the same way. Branches also differ in which slot
     * holds the Function0 action, so read each branch before reusing a slot.
     */
    @JvmField
    val target: Any?

    @JvmField
    val secondValue: Any?

    @JvmField
    val thirdValue: Any?

    @JvmField
    val firstValue: Any?

    @JvmField
    internal val flag: Boolean

    /**
     * Fixes classId 0 for the photo chooser dialog. The three actions are stored in firstValue,
     * secondValue and thirdValue in the same order branch 0 passes them on, and flag is passed
     * last.
     */
    constructor(
        composables: UserEditComposables,
        flag: Boolean,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        changed: Int
    ) {
        this.classId = 0
        this.target = composables
        this.flag = flag
        this.firstValue = firstAction
        this.secondValue = secondAction
        this.thirdValue = thirdAction
    }

    /**
     * Generic constructor for branches whose slots are a Modifier followed by two strings, such as
     * 5 and 14. A non-zero flagValue becomes flag = true, and those branches turn flag back into 1
     * or 0 for their final Int argument. For example, flagValue 4 gives true and then 1.
     */
    constructor(
        target: Any?,
        modifier: Modifier,
        text: String,
        secondText: String,
        changed: Int,
        flagValue: Int,
        classId: Byte
    ) {
        this.classId = classId
        this.target = target
        this.firstValue = modifier
        this.secondValue = text
        this.thirdValue = secondText
        this.flag = flagValue != 0
    }

    /**
     * Stores first, second and third in the matching slots and keeps flag apart. The caller's
     * classId decides how the slots are later cast. For example, branch 12 reads firstValue as the
     * RoundedCornerShape and thirdValue as the EventTicketGroup.
     */
    constructor(
        target: Any?,
        first: Any?,
        second: Any?,
        flag: Boolean,
        third: Any?,
        changed: Int,
        classId: Byte
    ) {
        this.classId = classId
        this.target = target
        this.firstValue = first
        this.secondValue = second
        this.flag = flag
        this.thirdValue = third
    }

    /**
     * Puts action in firstValue even though it is the last reference argument. This matches
     * branches 3, 4, 11, 13 and 15, which all read firstValue as their Function0 and take their
     * content from secondValue and thirdValue.
     */
    constructor(
        target: Any?,
        second: Any?,
        third: Any?,
        flag: Boolean,
        action: Function0<*>,
        changed: Int,
        classId: Byte
    ) {
        this.classId = classId
        this.target = target
        this.secondValue = second
        this.thirdValue = third
        this.flag = flag
        this.firstValue = action
    }

    /**
     * Has no changed argument. first, second and third go to the slots with the same names, so the
     * layout matches the seven-argument generic constructor above it.
     */
    constructor(
        target: Any?,
        first: Any?,
        flag: Boolean,
        second: Any?,
        third: Any?,
        classId: Byte
    ) {
        this.classId = classId
        this.target = target
        this.firstValue = first
        this.flag = flag
        this.secondValue = second
        this.thirdValue = third
    }

    /**
     * Stores the same slot layout as the constructor that puts action in firstValue, but takes
     * flag before action in its argument list. Swapping the two arguments at a call site changes
     * which slot is filled.
     */
    constructor(
        target: Any?,
        second: Any?,
        flag: Boolean,
        action: Function0<*>,
        third: Any?,
        changed: Int,
        classId: Byte
    ) {
        this.classId = classId
        this.target = target
        this.secondValue = second
        this.flag = flag
        this.firstValue = action
        this.thirdValue = third
    }

    /**
     * Fixes classId 7 for a button's text content. The label goes in target, and the style, size
     * and onTextLayout callback go in firstValue, secondValue and thirdValue. Branch 7 later uses
     * flag to limit the label to a single line.
     */
    constructor(
        text: String,
        style: DesignSystemButtonStyle,
        size: DesignSystemButtonSize,
        flag: Boolean,
        onTextLayout: Function1<*, *>
    ) {
        this.classId = 7
        this.target = text
        this.firstValue = style
        this.secondValue = size
        this.flag = flag
        this.thirdValue = onTextLayout
    }

    /**
     * Fixes classId 1 for dragging a selection handle in a text field. invoke adds each drag delta
     * into target.element, so the running total lives in the shared Ref.LongRef and persists
     * between calls. The drag start in thirdValue is only read. flag selects the start handle
     * (true) or the end handle (false).
     */
    constructor(
        accumulatedDrag: Ref.LongRef,
        state: TextFieldSelectionState,
        handle: Handle,
        dragStart: Ref.LongRef,
        flag: Boolean
    ) {
        this.classId = 1
        this.target = accumulatedDrag
        this.firstValue = state
        this.secondValue = handle
        this.thirdValue = dragStart
        this.flag = flag
    }

    /**
     * Fixes classId 6. onDismiss goes into firstValue and onSelect into secondValue, the reverse
     * of their argument order, and branch 6 reads them back from those same slots.
     */
    constructor(
        flag: Boolean,
        option: CountryOption,
        onSelect: Function1<*, *>,
        onDismiss: Function0<*>,
        content: ComposableLambdaImpl,
        changed: Int
    ) {
        this.classId = 6
        this.flag = flag
        this.target = option
        this.secondValue = onSelect
        this.firstValue = onDismiss
        this.thirdValue = content
    }

    /**
     * Fixes classId 16, which invoke handles in its final else branch. The Function1 callback sits
     * in target, the two actions in firstValue and secondValue, and the props in thirdValue.
     */
    constructor(
        flag: Boolean,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        callback: Function1<*, *>,
        props: PerformerLocationPermissionPromptProps,
        changed: Int
    ) {
        this.classId = 16
        this.flag = flag
        this.firstValue = firstAction
        this.secondValue = secondAction
        this.target = callback
        this.thirdValue = props
    }

    /**
     * Fixes classId 9 for the event info banner. The Modifier goes in target and the action in
     * firstValue. A non-zero flagValue sets flag, which branch 9 turns back into 1 or 0.
     */
    constructor(
        modifier: Modifier,
        text: String,
        secondText: String,
        action: Function0<*>,
        changed: Int,
        flagValue: Int
    ) {
        this.classId = 9
        this.target = modifier
        this.secondValue = text
        this.thirdValue = secondText
        this.firstValue = action
        this.flag = flagValue != 0
    }

    /**
     * Runs the body selected by classId. Composable branches read p1 as the Composer. Branches 7
     * and 12 also read p2 as the changed Int, branch 1 reads only p2 as an Offset, and branch 10
     * reads only p1 as an Either. Every path returns Unit except two paths in branch 10, which
     * call LazyKt$$ExternalSyntheticBUOutline0.m() and return null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId.toInt()) {
            // Forwards the dialog captures with the flags value and composer first and flag last,
            // matching that function's parameter order.
            0 -> {
                val composables = target as UserEditComposables
                val firstAction = firstValue as Function0<*>
                val secondAction = secondValue as Function0<*>
                val thirdAction = thirdValue as Function0<*>
                val composer = p1 as Composer
                composables.`PhotoChooserDialog$com_galrotro_account__account_view_release`(
                    RecomposeScopeImplKt.updateChangedFlags(24583),
                    composer, firstAction, secondAction, thirdAction, flag
                )
                Unit
            }
            // One drag step for a selection handle. It adds the delta to the total and moves the
            // handle to the start position plus that total. It then asks updateSelection for a new
            // range in which the dragged side is the character offset under the handle.
            1 -> {
                val accumulatedDrag = target as Ref.LongRef
                val state = firstValue as TextFieldSelectionState
                val handle = secondValue as Handle
                val dragStart = thirdValue as Ref.LongRef
                val offset = p2 as Offset
                // An Offset packs x and y into one Long, and plus adds both parts. For example,
                // deltas of (3, 0) and then (2, 1) leave a total of (5, 1).
                accumulatedDrag.element = Offset.plus_MK_Hz9U(accumulatedDrag.element, offset.packedValue)
                val textLayoutState = state.textLayoutState
                val textFieldState = state.textFieldState
                val layoutResult = textLayoutState.layoutResult
                val unit: Unit
                // Without a text layout, a position cannot be mapped to a character offset, so the
                // step does nothing more. The accumulated total has already been updated above, so
                // a later step with a layout still uses the full drag.
                if (layoutResult == null) {
                    unit = Unit
                } else {
                    val multiParagraph = layoutResult.multiParagraph
                    // The drag position is the start plus the running total. For example, start
                    // (100, 40) plus total (5, 1) gives (105, 41). getHandleDragPosition below
                    // reads that value back for the offset lookup.
                    state.updateHandleDragging_Uv8p0NA(
                        handle,
                        Offset.plus_MK_Hz9U(dragStart.element, accumulatedDrag.element)
                    )
                    // The dragged side takes the offset under the handle, while the other side
                    // keeps its value from the current visual selection.
                    val isStartHandle = flag
                    val start: Int
                    val end: Int
                    if (isStartHandle) {
                        // For example, with selection 4..9 and the start handle over character 2,
                        // the new range is start 2, end 9.
                        start = multiParagraph.getOffsetForPosition_k_4lQ0M(state.getHandleDragPosition_F1C5BW0())
                        val selection = textFieldState.visualText.selection
                        // Low 32 bits of the packed range hold the end offset
                        end = (selection and 0xffffffffL).toInt()
                    } else {
                        val selection = textFieldState.visualText.selection
                        // High 32 bits of the packed range hold the start offset
                        start = (selection shr 32).toInt()
                        // For example, with selection 4..9 and the end handle over character 12,
                        // the new range is start 4, end 12.
                        end = multiParagraph.getOffsetForPosition_k_4lQ0M(state.getHandleDragPosition_F1C5BW0())
                    }
                    // Read before updateSelection runs, so the collapse check below compares the
                    // old range with the new one.
                    val previousSelection = textFieldState.visualText.selection
                    val visualText = textFieldState.visualText
                    val type = HapticFeedbackType(9)
                    // Returns the adjusted range using the CharacterWithWordAccelerate adjustment,
                    // with the dragged side given by isStartHandle. The result is applied only if
                    // the check below passes.
                    val newSelection = state.`updateSelection_QkiN0lo$foundation`(
                        visualText, start, end, isStartHandle,
                        SelectionAdjustment.Companion.CharacterWithWordAccelerate, false, false, type
                    )
                    // Applies the new range unless that would turn a non-empty selection into a
                    // collapsed one. For example, 4..9 dragged to 6..6 is not applied, while a
                    // selection that was already collapsed always takes the new range.
                    if (TextRange.getCollapsed_impl(previousSelection) || !TextRange.getCollapsed_impl(newSelection)) {
                        textFieldState.selectCharsIn_5zc_tL8(newSelection)
                    }
                    unit = Unit
                }
                unit
            }
            // Forwards the seat-set captures. flag sits between the padding and the callback in
            // this call.
            2 -> {
                val composables = target as BulkEventSelectionSeatSetSelectionComposables
                val modifier = firstValue as Modifier
                val padding = secondValue as PaddingValuesImpl
                val callback = thirdValue as Function1<*, *>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(24577)
                composables.SeatSetSelectionLazyColumn(modifier, padding, flag, callback, composer, updateChangedFlags)
                Unit
            }
            // Forwards to SmartPriceLabel with the flags value and composer first and flag last.
            // Branch 11 uses the same argument order.
            3 -> {
                val composables = target as BulkTicketSaleEventPriceComposables
                val text = secondValue as String
                val action = firstValue as Function0<*>
                val modifier = thirdValue as Modifier
                val composer = p1 as Composer
                composables.SmartPriceLabel(
                    RecomposeScopeImplKt.updateChangedFlags(24577), composer, modifier, text,
                    action, flag
                )
                Unit
            }
            // Forwards the image preview captures. flag goes between the orientation and the
            // action.
            4 -> {
                val composables = target as UgcUploadSheetComposables
                val uri = secondValue as Uri
                val orientation = thirdValue as UgcImageOrientation
                val action = firstValue as Function0<*>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(24577)
                composables.ImagePreview(uri, orientation, flag, action, composer, updateChangedFlags)
                Unit
            }
            // Forwards a Modifier and two strings. flag is turned into 1 or 0 and passed as the
            // final Int, after the flags value.
            5 -> {
                val composables = target as EventTicketsPartiesWidgetComposables
                val modifier = firstValue as Modifier
                val text = secondValue as String
                val secondText = thirdValue as String
                val composer = p1 as Composer
                composables.TextSection(
                    modifier, text, secondText, composer, RecomposeScopeImplKt.updateChangedFlags(3073),
                    if (flag) 1 else 0
                )
                Unit
            }
            // flag is the first argument to the country picker sheet. onSelect and onDismiss are
            // read from the slots the id 6 constructor put them in.
            6 -> {
                val option = target as CountryOption
                val onSelect = secondValue as Function1<*, *>
                val onDismiss = firstValue as Function0<*>
                val content = thirdValue as ComposableLambdaImpl
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(28033)
                DesignSystemPhoneInputKt.PhoneCountryPickerBottomSheet(
                    flag, option, onSelect, onDismiss, content,
                    composer, updateChangedFlags
                )
                Unit
            }
            // Button label content. It runs only when shouldExecute allows it; otherwise it skips
            // to the group end, so the earlier output stays as it was.
            7 -> {
                val text = target as String
                val style = firstValue as DesignSystemButtonStyle
                val size = secondValue as DesignSystemButtonSize
                val onTextLayout = thirdValue as Function1<*, *>
                val composer = p1 as Composer
                val intValue = p2 as Int
                // shouldRun is false only when the low two bits of p2 equal 2. For example, p2 = 6
                // gives 6 and 3 = 2, so shouldRun is false, while p2 = 7 gives 3, so it is true.
                // The lowest bit is passed separately as the first argument.
                val shouldRun = (intValue and 3) != 2
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(intValue and 1, shouldRun)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton.<anonymous> (DesignSystemTextButton.kt:44)")
                    }
                    // An empty label still opens and closes its own replace group. The empty and
                    // non-empty cases use different group keys, so switching between them replaces
                    // the content instead of updating it.
                    if (text.length > 0) {
                        gapComposer.startReplaceGroup(-582742112)
                        val color = DesignSystemButtonKt.toContentTextColor(style)
                        val textStyle = DesignSystemButtonKt.toContentTypestyle(size)
                        // When flag is true, the label is limited to one line; otherwise the line
                        // count is unlimited.
                        val maxLines = if (flag) 1 else Int.MAX_VALUE
                        // The text is sized to its maximum intrinsic width. Its colour comes from
                        // the button style, its type style from the button size, and onTextLayout
                        // is passed through.
                        DesignSystemTextKt.DesignSystemText_8zvpuuA(
                            IntrinsicKt.width(Modifier.Companion, IntrinsicSize.Max), text, textStyle, color,
                            TextAlign(3), 2, false, 0, maxLines, 0L, null,
                            onTextLayout, gapComposer, 196614, 0, 1728
                        )
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-582299742)
                        gapComposer.end(false)
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                Unit
            }
            // Forwards the pill props and both actions, with flag between the second action and
            // the modifier.
            8 -> {
                val props = target as PillProps
                val firstAction = firstValue as Function0<*>
                val secondAction = secondValue as Function0<*>
                val modifier = thirdValue as Modifier
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
                EventPillBarComposablesKt.Pill(
                    props, firstAction, secondAction, flag, modifier, composer,
                    updateChangedFlags
                )
                Unit
            }
            // Forwards the banner captures. flag becomes 1 or 0 and is passed as the final Int
            // argument.
            9 -> {
                val modifier = target as Modifier
                val text = secondValue as String
                val secondText = thirdValue as String
                val action = firstValue as Function0<*>
                val composer = p1 as Composer
                EventInfoBannerComposablesKt.EventInfoBanner(
                    modifier, text, secondText, action, composer,
                    RecomposeScopeImplKt.updateChangedFlags(1), if (flag) 1 else 0
                )
                Unit
            }
            // Handles the result of card entry. A Right carries a valid Card and starts a request
            // chosen by the presenter's addEditMode. A Left carries a validation error, which is
            // shown on the matching field of the fragment. flag, the existing PaymentMethod and
            // the string are only used on the Add and Edit paths.
            10 -> {
                val view = target as PaymentMethodsAddEditUIView
                val presenter = firstValue as PaymentMethodsAddEditPresenterImpl
                val method = secondValue as PaymentMethod?
                val revaultText = thirdValue as String?
                val either = p1 as Either<*, *>
                if (either is Either.Right<*>) {
                    val card = either.b as Card
                    val addEditMode = presenter.addEditMode
                    val logger = presenter.logger
                    val paymentMethods = presenter.paymentMethods
                    val rxSchedulerFactory = presenter.rxSchedulerFactory
                    // Add mode: adds the card through the store and maps the result together with
                    // the card. It then flat-maps through a presenter step that also receives
                    // flag. The chain subscribes on the api scheduler and delivers on the main
                    // scheduler.
                    if (addEditMode == AddEditMode.Add) {
                        val added = (paymentMethods as RxPaymentMethodsStoreImpl).addPaymentMethod(card)
                        val cardLambda = SgStateStoreExternalSyntheticLambda2(14.toByte(), card)
                        val mapper = KotlinRx2UtilsKtExternalSyntheticLambda2(10.toByte(), cardLambda)
                        val mapped = SingleMap(added, mapper)
                        val addedLambda = PaymentMethodsAddEditPresenterImplExternalSyntheticLambda35(flag, presenter)
                        val flatMapper = KotlinRx2UtilsKtExternalSyntheticLambda2(11.toByte(), addedLambda)
                        val observable = SingleFlatMap(mapped, flatMapper)
                            .subscribeOn(rxSchedulerFactory.api()).toObservable()
                            .observeOn(rxSchedulerFactory.main())
                        // Each request gets a named subscriber. Its callbacks and
                        // SpreedlyApiErrorModule are all set on the builder before presenter.bind,
                        // and andFinally is called last so its handler is part of the subscriber
                        // that is bound.
                        val builder = GalroTroSubscriber2.Companion.builder(
                            "AddPaymentMethodObserver",
                            logger, ApiErrorsResponseApiError::class.java
                        )
                        builder.onAnalyticsError(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda26(presenter, 3.toByte()))
                        builder.onUnauthorized(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 11.toByte()))
                        builder.onApiErrorsWithErrors(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda26(presenter, 4.toByte()))
                        builder.onHttpErrorWithReturn(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3(presenter, 9.toByte()))
                        builder.onUnknownError(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3(presenter, 10.toByte()))
                        builder.onStart(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 12.toByte()))
                        builder.onNext(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda35(presenter, flag))
                        val module = SpreedlyApiErrorModule(
                            logger,
                            PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3(presenter, 11.toByte())
                        )
                        builder.modules.add(module)
                        presenter.bind(
                            observable,
                            builder.andFinally(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 13.toByte()))
                        )
                    } else if (addEditMode == AddEditMode.Edit) {
                        // Edit mode needs the existing method. If there is none, the fragment's
                        // cancel handler runs and no request is made.
                        if (method != null) {
                            val token = method.token
                            val cardToken = token ?: ""
                            val lastFourDigits = method.lastFourDigits
                            val protectedToken = ProtectedString(cardToken)
                            val expirationMonth = card.expirationMonth
                            // Month and year are parsed from the card's strings. A null or
                            // non-numeric value such as "ab" becomes null instead of throwing.
                            val month = if (expirationMonth != null) expirationMonth.toIntOrNull() else null
                            val expirationYear = card.expirationYear
                            val year = if (expirationYear != null) expirationYear.toIntOrNull() else null
                            // Builds the edited method from the card's name, address, country and
                            // card type, plus the parsed expiry and the existing token. Most other
                            // arguments are fixed constants.
                            val updated = PaymentMethod(
                                card.firstName, card.lastName, card.state, card.city, card.address1,
                                card.address2, false, null, card.country, false, month, year, card.cardType, null,
                                protectedToken, false, null, null, false, 500416, null
                            )
                            // The postal code is set after construction. The last four digits are
                            // copied only when the existing method has them; otherwise the
                            // constructed value is kept.
                            updated.postalCode = card.postalCode
                            if (lastFourDigits != null) {
                                updated.lastFourDigits = lastFourDigits
                            }
                            // A non-blank string selects the revault path. The card is added again
                            // through the store, and the result is flat-mapped with the existing
                            // method, instead of updating that method with the edited fields.
                            if (!revaultText.isNullOrBlank()) {
                                val store = paymentMethods as RxPaymentMethodsStoreImpl
                                val single = store.addPaymentMethod(card)
                                val storeSchedulers = store.rxSchedulerFactory
                                val observedOn = single.observeOn(storeSchedulers.api())
                                val revaultLambda = MapPrefExternalSyntheticLambda1(store, method, 11.toByte())
                                val flatMapper = RxPaymentMethodsStoreImplExternalSyntheticLambda1(revaultLambda, 0.toByte())
                                val observable = SingleFlatMap(observedOn, flatMapper)
                                    .subscribeOn(storeSchedulers.api())
                                    .observeOn(storeSchedulers.main()).subscribeOn(rxSchedulerFactory.api())
                                    .toObservable().observeOn(rxSchedulerFactory.main())
                                // The existing method's token is read here and passed, together
                                // with the card, to the onNext handler.
                                val methodToken = method.token
                                val builder = GalroTroSubscriber2.Companion.builder(
                                    "RevaultPaymentMethodObserver",
                                    logger, ApiErrorsResponseApiError::class.java
                                )
                                builder.onUnauthorized(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 0.toByte()))
                                builder.onApiErrorsWithErrors(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda26(presenter, 0.toByte()))
                                builder.onHttpErrorWithReturn(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3(presenter, 2.toByte()))
                                builder.onUnknownError(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3(presenter, 3.toByte()))
                                builder.onStart(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 1.toByte()))
                                builder.onNext(`UtilsKt$$ExternalSyntheticLambda0`(presenter, card, methodToken, 27.toByte()))
                                val module = SpreedlyApiErrorModule(
                                    logger,
                                    PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3(presenter, 4.toByte())
                                )
                                builder.modules.add(module)
                                presenter.bind(
                                    observable,
                                    builder.andFinally(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 2.toByte()))
                                )
                            } else if (updated.firstName == method.firstName &&
                                updated.lastName == method.lastName &&
                                updated.address1 == method.address1 &&
                                updated.address2 == method.address2 &&
                                updated.city == method.city &&
                                updated.state == method.state &&
                                updated.postalCode == method.postalCode &&
                                updated.country == method.country &&
                                updated.expirationMonth == method.expirationMonth &&
                                updated.expirationYear == method.expirationYear
                            ) {
                                (view as PaymentMethodsAddEditFragment).onCancelClicked()
                            } else {
                                // Reached only when at least one compared field differs. If the
                                // names, both address lines, city, state, postal code, country and
                                // expiry all match, the branch above treats the edit as a cancel
                                // and sends no request.
                                val store = paymentMethods as RxPaymentMethodsStoreImpl
                                val coreGalroTroApi = store.coreGalroTroApi
                                // The store supplies the sandbox value. It is both set on the
                                // updated method and passed to updatePaymentMethod.
                                val sandbox = store.isInSandboxMode.invoke() as Boolean
                                val api = coreGalroTroApi as GalroTroApiV2
                                updated.sandbox = sandbox
                                val single = api.apiService.updatePaymentMethod(updated, sandbox)
                                val storeSchedulers = store.rxSchedulerFactory
                                val observable = single.subscribeOn(storeSchedulers.api())
                                    .observeOn(storeSchedulers.main()).subscribeOn(rxSchedulerFactory.api())
                                    .toObservable().observeOn(rxSchedulerFactory.main())
                                // Recoupment eligibility and the token are read from the updated
                                // method before binding. They feed the analytics-error and onNext
                                // handlers.
                                val eligibleForRecoupment = updated.eligibleForRecoupment
                                val updatedToken = updated.token
                                val builder = GalroTroSubscriber2.Companion.builder(
                                    "UpdatePaymentMethodObserver",
                                    logger, ApiErrorsResponseApiError::class.java
                                )
                                builder.onAnalyticsError(PanoramaComposablesExternalSyntheticLambda3(presenter, eligibleForRecoupment, updatedToken))
                                builder.onUnauthorized(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 8.toByte()))
                                builder.onApiErrorsWithErrors(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda26(presenter, 2.toByte()))
                                builder.onHttpErrorWithReturn(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3(presenter, 6.toByte()))
                                builder.onUnknownError(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3(presenter, 7.toByte()))
                                builder.onStart(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 9.toByte()))
                                builder.onNext(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda10(presenter, updatedToken, 1.toByte()))
                                val module = SpreedlyApiErrorModule(
                                    logger,
                                    PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3(presenter, 8.toByte())
                                )
                                builder.modules.add(module)
                                presenter.bind(
                                    observable,
                                    builder.andFinally(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 10.toByte()))
                                )
                            }
                        } else {
                            (view as PaymentMethodsAddEditFragment).onCancelClicked()
                        }
                    } else if (addEditMode == AddEditMode.EntryOnly) {
                        // EntryOnly mode vaults the card through the store. It subscribes on the
                        // api scheduler and delivers on the main scheduler, as in Add mode.
                        val observable = (paymentMethods as RxPaymentMethodsStoreImpl).vaultCard(card)
                            .subscribeOn(rxSchedulerFactory.api()).toObservable()
                            .observeOn(rxSchedulerFactory.main())
                        val builder = GalroTroSubscriber2.Companion.builder(
                            "VaultPaymentMethodObserver",
                            logger, ApiErrorsResponseApiError::class.java
                        )
                        builder.onUnauthorized(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 3.toByte()))
                        builder.onApiErrorsWithErrors(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda26(presenter, 1.toByte()))
                        // Here the HTTP and unknown-error handlers are set through the
                        // BuilderGenericError type, and the result is cast back to
                        // GalroTroSubscriber2.Builder for onStart, onNext and the module.
                        val errorsBuilder = ((builder as GalroTroErrorSubscriber2.BuilderGenericError)
                            .onHttpError(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 4.toByte()))
                            as GalroTroErrorSubscriber2.BuilderGenericError)
                            .onUnknownError(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 5.toByte()))
                            as GalroTroSubscriber2.Builder
                        errorsBuilder.onStart(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 6.toByte()))
                        errorsBuilder.onNext(MapPrefExternalSyntheticLambda1(presenter, card, 13.toByte()))
                        val module = SpreedlyApiErrorModule(
                            logger,
                            PaymentMethodsAddEditPresenterImplExternalSyntheticLambda3(presenter, 5.toByte())
                        )
                        errorsBuilder.modules.add(module)
                        presenter.bind(
                            observable,
                            errorsBuilder.andFinally(PaymentMethodsAddEditPresenterImplExternalSyntheticLambda25(presenter, 7.toByte()))
                        )
                    } else if (addEditMode != null) {
                        // Any other non-null mode ends the call with null instead of Unit. A null
                        // mode matches no branch and returns Unit without starting a request.
                        `LazyKt$$ExternalSyntheticBUOutline0`.m()
                        return null
                    }
                } else {
                    // An Either that is neither Right nor Left also ends with null.
                    if (either !is Either.Left<*>) {
                        `LazyKt$$ExternalSyntheticBUOutline0`.m()
                        return null
                    }
                    // The Left value is checked against each validation exception type in turn. An
                    // error of any other type matches no branch, and the call returns Unit without
                    // showing anything.
                    val error = either.a as Throwable
                    if (error is MissingPaymentEntryException) {
                        val field = error.field
                        val fragment = view as PaymentMethodsAddEditFragment
                        // Ordinals 0, 1 and 2 select the required-entry message for the card
                        // number, the expiry and the verification code. Any other ordinal shows
                        // nothing.
                        when (field.ordinal) {
                            0 -> fragment.showCreditCardError(R.string.error_require_card_number)
                            1 -> fragment.showCreditCardError(R.string.error_require_exp)
                            2 -> fragment.showCreditCardError(R.string.error_require_verification)
                        }
                    } else if (error is InvalidPaymentEntryException) {
                        val field = error.field
                        val fragment = view as PaymentMethodsAddEditFragment
                        // Uses the same ordinal mapping as the missing-entry case, but with the
                        // invalid-entry messages.
                        when (field.ordinal) {
                            0 -> fragment.showCreditCardError(R.string.error_invalid_card_number)
                            1 -> fragment.showCreditCardError(R.string.error_invalid_exp)
                            2 -> fragment.showCreditCardError(R.string.error_invalid_verification)
                        }
                    } else if (error is InvalidBillingEntryException) {
                        val type = error.type
                        val fragment = view as PaymentMethodsAddEditFragment
                        // Billing-address errors are passed to the fragment's billingAddress
                        // binding along with the exception's entry type.
                        fragment.binding.billingAddress.onEntryInvalid(type)
                    } else if (error is MissingBillingEntryException) {
                        val type = error.type
                        val fragment = view as PaymentMethodsAddEditFragment
                        fragment.binding.billingAddress.onEntryMissing(type)
                    } else if (error is BillingEntryFailedRegexException) {
                        val type = error.type
                        val errorMessage = error.errorMessage
                        val fragment = view as PaymentMethodsAddEditFragment
                        // A regex failure also passes the exception's own error message to be
                        // shown.
                        fragment.binding.billingAddress.showErrorMessage(type, errorMessage)
                    }
                }
                Unit
            }
            // Forwards to ConfirmButton in the same argument order as branch 3: flags value and
            // composer first, flag last.
            11 -> {
                val composables = target as SellTransferConfirmationComposables
                val text = secondValue as String
                val action = firstValue as Function0<*>
                val modifier = thirdValue as Modifier
                val composer = p1 as Composer
                composables.ConfirmButton(
                    RecomposeScopeImplKt.updateChangedFlags(24577), composer, modifier, text,
                    action, flag
                )
                Unit
            }
            // Ticket group card. It emits a Box whose modifier is bordered, clipped and clickable,
            // and whose content is TicketGroupContent. Like branch 7, it runs only when the
            // changed bits in p2 allow it and otherwise skips to the group end.
            12 -> {
                val modifier = target as Modifier
                val shape = firstValue as RoundedCornerShape
                val onGroupClick = secondValue as Function1<*, *>
                val group = thirdValue as EventTicketGroup
                val composer = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val skipFlag = intValue and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(skipFlag, shouldRun)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("com.galrotro.eventtickets.view.compose.EventTicketsTicketGroupItem.TicketGroupItem.<anonymous> (EventTicketsTicketGroupItem.kt:71)")
                    }
                    // The interaction source is created only while the remembered slot is still
                    // Empty, so the same source is reused on every recomposition.
                    var rememberedSource = gapComposer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (rememberedSource === empty) {
                        rememberedSource = InteractionSourceKt.MutableInteractionSource()
                        gapComposer.updateRememberedValue(rememberedSource)
                    }
                    val source = rememberedSource as MutableInteractionSource
                    // The modifier fills the width, then draws a border, then clips to the same
                    // shape. Modifiers added after the clip, including the click ripple, are
                    // therefore drawn inside the rounded shape.
                    val clipped = ClipKt.clip(
                        BorderKt.border_xT4_qwU(
                            SizeKt.fillMaxWidth(modifier, 1.0f),
                            0.5f, DesignSystemTheme.Companion.getColors(gapComposer).borderPrimary, shape
                        ), shape
                    )
                    val factory = RippleKt.`ripple_H2RKhps$default`(7, 0L, false)
                    // Both changed calls always run because `or` does not short-circuit, so each
                    // call's value is recorded. The click lambda is rebuilt only when onGroupClick
                    // or group changed, or when nothing has been remembered yet.
                    val changed = gapComposer.changed(onGroupClick) or gapComposer.changed(group)
                    var rememberedClick = gapComposer.rememberedValue()
                    if (changed || rememberedClick === empty) {
                        rememberedClick = OolongRuntimeHelperExternalSyntheticLambda1(onGroupClick, group, 7.toByte())
                        gapComposer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as Function0<*>
                    // flag both enables the click and is passed to TicketGroupContent, so the
                    // card's clickability and its content follow the same value.
                    val enabled = flag
                    val clickable = ClickableKt.`clickable_O2vRcR0$default`(
                        clipped, source, factory, enabled, null,
                        null, onClick, 24
                    )
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materialized = ComposedModifierKt.materializeModifier(gapComposer, clickable)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Emits the Box node directly. A node is created while inserting and reused
                    // otherwise. Its measure policy, composition locals, key hash and modifier are
                    // then set before the content composes, and end(true) closes the node.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(gapComposer, materialized, ComposeUiNode.Companion.SetModifier)
                    EventTicketsTicketGroupItem.TicketGroupContent(group, enabled, null, gapComposer, 3072)
                    gapComposer.end(true)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                Unit
            }
            // Forwards to BarcodeCoverViewRoot, with flag between the props and the action.
            13 -> {
                val composables = target as BarcodeCoverViewComposables
                val modifier = secondValue as Modifier
                val props = thirdValue as PartiesClaimedProps
                val action = firstValue as Function0<*>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(24577)
                composables.BarcodeCoverViewRoot(modifier, props, flag, action, composer, updateChangedFlags)
                Unit
            }
            // Has the same shape as branch 5: a Modifier and two strings, with flag turned into 1
            // or 0 for the final Int argument.
            14 -> {
                val composables = target as ListingDetailExpandableTextSectionComposables
                val modifier = firstValue as Modifier
                val text = secondValue as String
                val secondText = thirdValue as String
                val composer = p1 as Composer
                composables.ListingDetailExpandableTextSection(
                    modifier, text, secondText, composer,
                    RecomposeScopeImplKt.updateChangedFlags(3073), if (flag) 1 else 0
                )
                Unit
            }
            // Forwards the acknowledgement list, flag, action and callback in that order.
            15 -> {
                val composables = target as PartiesGuestClaimAcknowledgementsComposables
                val list = secondValue as List<*>
                val action = firstValue as Function0<*>
                val callback = thirdValue as Function2<*, *, *>
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(24577)
                composables.`AcknowledgementsBottomSheet$com_galrotro_sg_parties__sg_parties_view_release`(
                    list, flag,
                    action, callback, composer, updateChangedFlags
                )
                Unit
            }
            else -> {
                // Default branch, reached for classId 16 and for any other id not listed above. It
                // shows the location-permission modal with flag as the first argument.
                val firstAction = firstValue as Function0<*>
                val secondAction = secondValue as Function0<*>
                val callback = target as Function1<*, *>
                val props = thirdValue as PerformerLocationPermissionPromptProps
                val composer = p1 as Composer
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49)
                PerformerScreenLocationPermissionComposablesKt.PerformerLocationPermissionModal(
                    flag, firstAction,
                    secondAction, callback, props, composer, updateChangedFlags
                )
                Unit
            }
        }
    }
}
