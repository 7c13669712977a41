package com.galrotro.android.incentiveprogram.presentation.analytics

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.java.tracker.TsmEnumModalItemItemType
import com.galrotro.java.tracker.TsmEnumModalItemModalType
import com.galrotro.java.tracker.TsmEnumModalModalType
import com.galrotro.java.tracker.TsmEnumModalShowModalType
import com.galrotro.java.tracker.TsmEnumModalShowUiOrigin
import com.galrotro.java.tracker.TsmEnumModalUiOrigin
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import oolong.Effect
import oolong.effect.none

/**
 * Analytics of the incentive program surfaces (home toast, account credits card, details sheet).
 * Screens receive it through their presentations.
 */
@Inject
class IncentiveProgramAnalytics {

    /** The surface a card is shown on. */
    enum class CardOrigin { AccountCredits }

    /** What a tap on a card asked for. */
    enum class CardAction { Details, Enroll }

    /**
     * The effect that records a card coming into view: none while the visible program stays the
     * same. This build's analytics holds no tracker, so nothing is sent.
     */
    fun <Msg> trackCardShown(
        previous: IncentiveProgramStatus.Actionable?,
        current: IncentiveProgramStatus.Actionable?,
        origin: CardOrigin,
    ): Effect<Msg> = none()

    /** The effect that records a tap on [incentiveProgram]'s card; see [trackCardShown]. */
    fun <Msg> trackCardClicked(
        incentiveProgram: IncentiveProgramStatus.Actionable,
        origin: CardOrigin,
        action: CardAction,
    ): Effect<Msg> = none()

    /** An item of the details sheet that was tapped. */
    enum class SheetItem { PrimaryCta, Terms }

    /** The program's state as the sheet's events name it. */
    enum class ToastState(val serializedName: String) {
        EligibleNotEnrolled("eligible_not_enrolled"),
        EnrolledInProgress("enrolled_in_progress"),
        EnrolledPendingDone("enrolled_pending_done"),
        EnrolledCompleted("enrolled_completed"),
    }

    /** The effects that record the details sheet shown, dismissed and its items tapped; see [trackCardShown]. */
    fun <Msg> modalShowEffect(type: TsmEnumModalShowModalType, uiOrigin: TsmEnumModalShowUiOrigin, toastState: String): Effect<Msg> = none()

    fun <Msg> modalDismissEffect(type: TsmEnumModalModalType, uiOrigin: TsmEnumModalUiOrigin, toastState: String): Effect<Msg> = none()

    fun <Msg> modalItemClickEffect(type: TsmEnumModalItemModalType, item: TsmEnumModalItemItemType, uiOrigin: TsmEnumModalUiOrigin, toastState: String): Effect<Msg> = none()

    companion object {
        fun toastState(status: IncentiveProgramStatus.Actionable): ToastState = when (status) {
            is IncentiveProgramStatus.Actionable.EligibleNotEnrolled -> ToastState.EligibleNotEnrolled
            is IncentiveProgramStatus.Actionable.EnrolledInProgress -> ToastState.EnrolledInProgress
            is IncentiveProgramStatus.Actionable.EnrolledPendingDone -> ToastState.EnrolledPendingDone
            is IncentiveProgramStatus.Actionable.EnrolledCompleted -> ToastState.EnrolledCompleted
        }
    }

    @Deprecated("")
    class MetroFactory : Provider<IncentiveProgramAnalytics> {
        /** Builds a new instance on each call; it holds no state. */
        override fun invoke(): IncentiveProgramAnalytics = IncentiveProgramAnalytics()
    }
}
