/*
 * Maps a RequestState onto the activity's loading and error views. PENDING or IN_FLIGHT shows the
 * loading view and hides the error view. ERROR hides the loading view and shows the error view.
 * Any other state hides both views.
 */
package com.galrotro.android.ui.activities

import com.galrotro.api.model.request.RequestState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GAEventRequestStateHandler(arity: Int,
                                          boundReceiver: Any?,
                                          owner: Class<*>,
                                          name: String,
                                          signature: String,
                                          v: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, v),
    Function1<RequestState, Any?> {
    override fun invoke(requestState: RequestState) {
        val activity = this.receiver as GAEventActivity
        when (requestState) {
            RequestState.PENDING, RequestState.IN_FLIGHT -> {
                val loadingView = activity.contentBinding.loadingView
                // Clearing dismissed and postedHide and removing delayedHide cancels a hide that
                // is already queued, so a hide issued just before cannot undo this show.
                loadingView.dismissed = false
                loadingView.postedHide = false
                loadingView.removeCallbacks(loadingView.delayedHide)
                // show after a 500 ms delay unless a show is already pending
                if (!loadingView.postedShow) {
                    loadingView.postDelayed(loadingView.delayedShow, 500L)
                    loadingView.postedShow = true
                }
                activity.contentBinding.errorView.hide()
            }

            // The loading view is hidden before the error view is shown, so the two are never
            // scheduled to be visible together.
            RequestState.ERROR -> {
                activity.contentBinding.loadingView.hide()
                val errorView = activity.contentBinding.errorView
                errorView.dismissed = false
                errorView.postedHide = false
                // Same cancel-pending-hide steps as for the loading view, so a later ERROR
                // overrides an earlier hide.
                errorView.removeCallbacks(errorView.delayedHide)
                // show after a 500 ms delay unless a show is already pending
                if (!errorView.postedShow) {
                    // Without the postedShow flag, repeated ERROR states would queue several
                    // delayedShow callbacks.
                    errorView.postDelayed(errorView.delayedShow, 500L)
                    errorView.postedShow = true
                }
            }

            else -> {
                activity.contentBinding.loadingView.hide()
                activity.contentBinding.errorView.hide()
            }
        }
    }
}
