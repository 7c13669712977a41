/*
 * Presenter for a presales sheet that keeps the sheet's setup in a behavior relay filled by
 * initData and, from start, follows the access code provider's request state, errors and current
 * code, each only after the first presales value exists. tryShow picks the page to show, in
 * priority order: the selected presale, a success page for a newly applied code, best available,
 * remediation, access code entry, or the event page. selectPresale, goBack, submitCode and
 * notifyDismissed change the fields tryShow reads. initData should have run by the time start
 * subscribes, because the sheet is dismissed if no presales value comes within 10 milliseconds.
 */
package com.galrotro.android.event.presales.mvp

import arrow.core.None
import arrow.core.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.event.presales.PresalesData
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListingAvailability
import com.galrotro.domain.common.model.listings.legacy.LegacyPresale
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class PresalesPresenterImpl(
    scheduler: Scheduler,
    val accessCodeProvider: AccessCodeProvider,
) : BasePresenter<PresalesContract.PresalesView>(scheduler), PresalesContract.PresalesPresenter {

    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so a take(1) here reads the
     * current data or waits for the first value.
     */
    val presalesDataRelay = BehaviorRelay.create<PresalesData>()

    var requestState: RequestState? = null

    var errorMessage: String? = null

    var currentPresale: LegacyPresale? = null

    var submittedCode: String? = null

    var recentlyAppliedCode: AppliedCode? = null

    override fun start() {
        // Each subscriber gets at most one presales value; the switchMaps below then keep
        // following the provider streams after that single value.
        val presalesDataStream = presalesDataRelay.take(1L)

        // A value already in the relay passes at once; if none arrives within 10 milliseconds the
        // timeout errors and the view is dismissed.
        presalesDataStream
            .timeout(10, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, {
                sendToView { view -> view.dismiss() }
            })
            .let(disposables::add)

        // requestState is assigned inside the sendToView block, right before the view gets the
        // same state with no message.
        presalesDataStream
            .switchMap { accessCodeProvider.requestState }
            .subscribe { state ->
                sendToView { view ->
                    requestState = state

                    view.setEventAccessCodeRequestState(state, null)
                }
            }
            .let(disposables::add)

        // None resets the local error state without updating the view; Some marks the request
        // failed and sends the message to the view.
        presalesDataStream
            .switchMap { accessCodeProvider.errors }
            .subscribe { option ->
                when (option) {
                    is None -> {
                        requestState = RequestState.NONE
                        errorMessage = null
                    }

                    is Some -> {
                        val error = option.t

                        sendToView { view ->
                            // An error fails the request; the message is the API's first error,
                            // if it sent one.
                            requestState = RequestState.ERROR
                            errorMessage = error.apiErrors.orNull()?.firstOrNull()?.message

                            view.setEventAccessCodeRequestState(RequestState.ERROR, errorMessage)
                        }
                    }
                }
            }
            .let(disposables::add)

        // Keep the latest applied code in the presales data and announce a newly applied one
        Observable
            .combineLatest(
                presalesDataStream,
                accessCodeProvider.currentCode,
                { a, b -> Pair(a, b) }
            )
            .subscribe { pair ->

                val (presalesData, currentAccessCode) = pair

                // This comes from the first presales value, which combineLatest holds for every
                // emission, not from the relay's latest value.
                val knownRecentlyAppliedCode = presalesData.recentlyAppliedCode
                val currentCode = currentAccessCode.orNull()

                // The relay already has a value because presalesDataStream emitted, so the !!
                // holds; it is copied with only recentlyAppliedCode replaced, and the accept does
                // not feed back here because take(1) has completed.
                val currentPresalesData = presalesDataRelay.value!!

                presalesDataRelay.accept(
                    PresalesData(
                        currentAccessCode = currentPresalesData.currentAccessCode,
                        shouldShowRemediation = currentPresalesData.shouldShowRemediation,
                        shouldShowBestAvailable = currentPresalesData.shouldShowBestAvailable,
                        event = currentPresalesData.event,
                        recentlyAppliedCode = currentCode,
                        accessCodeMode = currentPresalesData.accessCodeMode,
                        availability = currentPresalesData.availability,
                    )
                )

                // Example: the sheet opened with code "A"; the provider emitting "A" announces
                // nothing, while emitting "B" stores it and shows the success page.
                if (knownRecentlyAppliedCode == null && currentCode != null && currentCode.code != presalesData.currentAccessCode) {
                    recentlyAppliedCode = currentCode

                    sendToView { view ->
                        view.setData(
                            image = null,
                            title = view.resolveString(R.string.access_code_success_event),
                            recentlyAppliedCode = recentlyAppliedCode,
                            shouldDismissWithAnimation = true,
                        ) {
                            view.onEventPageClicked()
                        }
                    }

                    // Cleared once the code is announced as applied.
                    submittedCode = null
                }
            }
            .let(disposables::add)
    }

    /**
     * A selected presale wins over a recently applied code, and both win over anything read from
     * the presales data.
     */
    fun tryShow() {
        if (this@PresalesPresenterImpl.currentPresale != null) {
            // Re-reads the same field checked above, so the return applies only if it became null
            // in between.
            val currentPresale = this@PresalesPresenterImpl.currentPresale ?: return

            sendToView { view ->
                view.setData(
                    image = this@PresalesPresenterImpl.currentPresale?.presaleImageUrl,
                    title = this@PresalesPresenterImpl.currentPresale?.title,
                    body = this@PresalesPresenterImpl.currentPresale?.body,
                ) { }
            }
        } else if (this@PresalesPresenterImpl.recentlyAppliedCode != null) {
            sendToView { view ->
                view.setData(
                    image = null,
                    title = view.resolveString(R.string.access_code_success_event),
                    recentlyAppliedCode = this@PresalesPresenterImpl.recentlyAppliedCode,
                    shouldDismissWithAnimation = true,
                ) {
                    view.onEventPageClicked()
                }
            }
        } else {
            // Only this branch waits for presales data; the two above use the presenter's own
            // fields.
            withPresalesData { data ->
                if (data.shouldShowBestAvailable) {
                    val event = data.event
                    val image = event.primaryPerformer?.images?.getLandscapeImage(Image.LandscapeSize.IPAD_HEADER)
                    val title = event.shortTitle

                    sendToView { view ->
                        view.showSheetForBestAvailable(
                            image = image,
                            title = title,
                            accessCode = data.currentAccessCode,
                            event = event,
                        )
                    }

                    // Best available mode takes priority over remediation and access code mode.
                    return@withPresalesData
                }

                val availability = data.availability
                val remediation = availability.suggestedRemediation

                // Remediation shows only when the flag is set and the availability has a
                // suggestion; otherwise the flow falls through.
                if (data.shouldShowRemediation && remediation != null) {
                    sendToView { view ->
                        view.showSheetForRemediation(
                            remediation = remediation,
                            availability = availability,
                            accessCode = data.currentAccessCode,
                        )
                    }

                    return@withPresalesData
                }

                // accessCodeMode comes from showAllPresales in initData; the inner
                // withPresalesData reads the relay again before showing code entry.
                if (data.accessCodeMode) {
                    withPresalesData { data ->
                        sendToView { view -> view.showAccessCode(data.currentAccessCode) }
                    }
                } else {
                    sendToView { view -> view.showEventPage() }
                }
            }
        }
    }

    /**
     * Maps the inputs into the relay's value: appliedCode's code becomes currentAccessCode,
     * showAllPresales becomes accessCodeMode, and recentlyAppliedCode starts as null.
     */
    override fun initData(
        eventId: String,
        showAllPresales: Boolean,
        isDismissible: Boolean,
        event: Event,
        appliedCode: AppliedCode?,
        allowDismissal: Boolean,
        listingAvailability: LegacyListingAvailability
    ) {
        presalesDataRelay.accept(
            PresalesData(
                currentAccessCode = appliedCode?.code,
                shouldShowRemediation = listingAvailability.hasRemediation,
                shouldShowBestAvailable = event.isInBestAvailableMode,
                event = event,
                recentlyAppliedCode = null,
                accessCodeMode = showAllPresales,
                availability = listingAvailability,
            )
        )
    }

    override fun showPresalesAsNeeded() = tryShow()

    override fun clearCode() = accessCodeProvider.clearAccessCode()

    /**
     * Resets only the presenter's fields; nothing is sent to the view.
     */
    override fun clearError() {
        requestState = RequestState.NONE
        errorMessage = null
    }

    /**
     * Clearing this keeps the next tryShow from showing the success page again.
     */
    override fun notifyDismissed() {
        recentlyAppliedCode = null
    }

    /**
     * From a single presale back to the sheet it was opened from, otherwise the sheet closes.
     */
    override fun goBack() {
        if (currentPresale != null) {
            currentPresale = null
            // With currentPresale cleared, tryShow falls through to the next page in its priority
            // order.
            tryShow()
        } else {
            sendToView { view -> view.dismiss() }
        }
    }

    /**
     * Setting currentPresale makes tryShow show this presale first and makes goBack return from
     * it.
     */
    override fun selectPresale(presale: LegacyPresale) {
        currentPresale = presale
        sendToView { view -> view.showPresalePage(presale) }
    }

    override fun submitCode(promoCode: CharSequence) {
        val code = promoCode.toString()
        submittedCode = code
        // Validation needs the event id, so it waits for presales data; submittedCode is set right
        // away.
        withPresalesData { data -> accessCodeProvider.validateAccessCode(code, data.event.id) }
    }

    /**
     * Runs function once with the current presales value, or the first one to arrive, and keeps
     * the subscription in disposables.
     */
    fun withPresalesData(function: (PresalesData) -> Unit) {
        presalesDataRelay
            .take(1L)
            .subscribe { presalesData ->
                function.invoke(presalesData)
            }
            .let(disposables::add)
    }
}
