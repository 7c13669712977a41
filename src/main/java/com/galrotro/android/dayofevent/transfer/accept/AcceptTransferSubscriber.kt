/*
 * Receives the result of the accept-transfer request made from TransferAcceptFragment and drives
 * the screen from it. A success refreshes day-of-event data, records success analytics and closes
 * the screen. Failures record error analytics, rewind the send button's progress animation and
 * show errors by kind. Every callback works through state and controllers held by the fragment,
 * and analytics IDs come from fragmentState.transfer.data. AnalyticsApiSubscriber decides which
 * failure hook runs.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.java.tracker.TsmEnumTransfersAcceptPaymentType
import com.galrotro.java.tracker.TsmTransfersAcceptError
import com.galrotro.java.tracker.TsmTransfersAcceptSuccess
import retrofit2.HttpException

internal class AcceptTransferSubscriber(private val fragment: TransferAcceptFragment, logger: Logger) :
    AnalyticsApiSubscriber<Transfer, ApiErrorsResponseApiError>(logger) {

    override fun onNext(transfer: Transfer) {
        fragment.dayOfEventUpdateNotifier.automaticRefresh()

        fragment.transferAcceptAnalytics.onAcceptSuccess()
        fragment.analytics.track(
            TsmTransfersAcceptSuccess(fragment.fragmentState.transfer.data.transferId.toLong()).apply {
                this.event_id = fragment.fragmentState.transfer.data.event.eventId?.toLong()
                this.ticket_group_id = fragment.fragmentState.transfer.data.ticketGroupId
                payment_type = TsmEnumTransfersAcceptPaymentType.CREDIT_CARD
            }
        )

        // Navigation runs last, after the refresh request and analytics have been issued.
        fragment.onNavigationClick()
    }

    override fun recordAnalyticsError(errorCode: Int, errorMessage: String?) {
        fragment.transferAcceptAnalytics.onAcceptError()
        fragment.analytics.track(
            TsmTransfersAcceptError(
                errorMessage,
                fragment.fragmentState.transfer.data.transferId.toLong(),
                errorCode.toLong()
            ).apply {
                this.event_id = fragment.fragmentState.transfer.data.event.eventId?.toLong()
                this.ticket_group_id = fragment.fragmentState.transfer.data.ticketGroupId
            }
        )
    }

    override fun onHttpError(e: HttpException, message: String) {
        FragmentUtils.showError(fragment, R.string.something_went_wrong_try_again)
    }

    override fun onAnyError(t: Throwable?) {
        fragment.binding.progressSendButton.apply {
            // Playing both fades backward from wherever they stopped hides the progress indicator
            // and brings the button text back, so the user can try again.
            fadeInProgressIndicatorAnimatorController.playBackwardFromCurrentPosition()
            fadeOutTextAnimatorController.playBackwardFromCurrentPosition()
        }
    }

    override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
        fragment.apiErrorController.showErrors(errors)
    }

    override fun onUnknownError(e: Throwable) {
        FragmentUtils.showError(fragment, R.string.something_went_wrong_try_again)
    }

    override fun onUnauthorized(e: HttpException, errors: List<ApiError>?) {
        // The user is logged out and the screen closed instead of being shown an error.
        fragment.authController.logOut(false)
        fragment.onNavigationClick()
    }
}
