/*
 * Manages a referral-invite screen: it turns typed text into contact or typed-address suggestions,
 * keeps the chosen prospects, sends their addresses to the referral API and reports the outcome to
 * the view, an error interactor and analytics. Typed text goes into a relay that a pipeline
 * watches. With contact permission, the pipeline debounces the text and queries the contacts
 * database; without it, the text alone can become a suggestion. Suggestions, selections and the
 * selected-address set are shared state, and each change is pushed to the view as a fresh model.
 * The first start() asks for contact permission, and the permission callbacks build the pipeline.
 */
package com.galrotro.android.ui.presenter.referralemail

import android.net.Uri
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.Logger
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.referralemail.ErrorEmailModel
import com.galrotro.android.referralemail.ReferralEmailErrorModel
import com.galrotro.android.referralemail.ReferralProspectEmailModel
import com.galrotro.android.referralemail.ReferralProspectSuggestion
import com.galrotro.android.referralemail.ReferralProspectSuggestionModel
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.rx.CallMapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.ui.view.referralemail.ReferralEmailUIView
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.referralemail.ReferralEmailRequestBody
import com.galrotro.api.model.referralemail.ReferralSendResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptAccept
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.galrotro.java.tracker.TsmUserPromptShow
import com.galrotro.java.tracker.TsmUserReferralsCreateAdd
import com.galrotro.java.tracker.TsmUserReferralsCreateRemove
import com.galrotro.java.tracker.TsmUserReferralsCreateShow
import com.galrotro.java.tracker.TsmUserReferralsSend
import com.galrotro.java.tracker.TsmUserReferralsSendError
import com.galrotro.java.tracker.TsmUserReferralsSendSuccess
import hu.akarnokd.rxjava.interop.RxJavaInterop
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

/**
 * emailPattern decides whether typed text may become a custom suggestion.
 * incorrectlyFormattedEmailErrorMessage is matched against API failure reasons to tell editable
 * errors from the rest.
 */
class ReferralEmailPresenterImpl(
    private val contactsDatabase: ContactsDatabase,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val api: GalroTroApiV2,
    private val analytics: Analytics,
    private val logger: Logger,
    private val referralEmailInteractor: ReferralEmailInteractor,
    private val emailPattern: Pattern,
    private val incorrectlyFormattedEmailErrorMessage: String
) : BasePresenter<ReferralEmailUIView>(rxSchedulerFactory2.main()), ReferralEmailPresenter {

    /**
     * Suggestions currently offered. Entries whose email is still selected survive each refresh,
     * and newer results are appended after them.
     */
    private val suggestionsList = mutableListOf<ReferralProspectSuggestion>()
    /**
     * Selected prospects in the order they were added; this is what the view shows as chosen.
     */
    private val selectionsList = mutableListOf<ReferralProspectSuggestion>()
    /**
     * Emails of the selected prospects, kept in step with selectionsList. It is sent to the API
     * and used to hide or mark already-chosen suggestions.
     */
    private val selectedEmails = mutableSetOf<String>()
    /**
     * Latest input, replayed to each new subscriber. Null means the input was cleared, and the
     * pipeline filters null out.
     */
    private val inputRelay = BehaviorRelay.create<String?>()
    /**
     * Typed-address suggestions get ids counting up from -4999 (the first incrementAndGet), so
     * they stay negative for the first 5000 of them.
     */
    private val customSuggestionId = AtomicLong(-5_000L)

    private var inputSubscription: Subscription? = null
    private var apiCallSubscription: Subscription? = null

    private var contactPermissionsGranted = false
    private var screenViewActionShown = false
    private var hasRequestedContactsPermissions = false

    /**
     * Pushing null through the relay records the input as cleared without starting a suggestion
     * refresh.
     */
    override fun sendReferralEmail() {
        view?.get()?.setSelectedData(ReferralProspectEmailModel(selectionsList))
        inputRelay.call(null)

        // Copies the set, so later edits to the selection do not change what this request sends or
        // counts.
        val selection = selectedEmails.toList()

        analytics.track(TsmUserReferralsSend(selection.size.toLong()))

        // Kept so that stop() can cancel an in-flight send. The call runs on the api scheduler and
        // its results are handled on main.
        apiCallSubscription = CallMapper.fromCallCompat(
            api.apiService
                .getService(GalroTroApiServices.SendReferralEmailsService::class.java)
                .sendReferralEmails(ReferralEmailRequestBody(selection))
        )
            .map { it.data }
            .doOnError { analytics.track(TsmUserReferralsSendError(selection.size.toLong())) }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .subscribe(object : AnalyticsApiSubscriber<List<ReferralSendResponse>, ApiErrorsResponseApiError>(logger) {
                override fun onHttpError(httpException: HttpException, errorBodyString: String) {
                    // do nothing
                }

                override fun onUnauthorized(httpException: HttpException, errors: List<ApiError>?) {
                    // do nothing
                }

                override fun onStart() {
                    view?.get()?.showLoading()
                }

                // Any failure of the call itself stores a default error model and shows the error
                // screen.
                override fun onAnyError(t: Throwable?) {
                    referralEmailInteractor.setError(ReferralEmailErrorModel())
                    view?.get()?.showErrorFragment()
                }

                override fun recordAnalyticsError(t: Int, u: String?) {
                    // do nothing
                }

                override fun onUnknownError(throwable: Throwable) {
                    // do nothing
                }

                override fun onApiErrors(errors: ApiErrorsResponseApiError, errorMessages: List<ApiError>) {
                    // do nothing
                }

                override fun onNext(results: List<ReferralSendResponse>) {
                    // Only entries with success == false count as failures; a response with no
                    // failures is a success.
                    val errors = results.filter { error ->
                        !error.success
                    }

                    if (errors.isNotEmpty()) {
                        // Failures for any reason other than bad formatting are dropped from the
                        // selection. Badly formatted addresses stay, so the user can edit them
                        // from the error screen.
                        errors
                            .filter { it.reason != incorrectlyFormattedEmailErrorMessage }
                            .asSequence()
                            .map { it.contact }
                            .forEach { onErrorContactDeleted(it) }

                        analytics.track(TsmUserReferralsSendError(errors.size.toLong()))

                        // Groups failed addresses under their reason. Only formatting errors get a
                        // delete button. For example, two format failures and one other failure
                        // give two groups and totalFixableErrors = 2.
                        val errorMessages = errors.groupBy(
                            keySelector = { result -> result.reason!! },
                            valueTransform = { result ->
                                ErrorEmailModel(
                                    emailAddress = result.contact,
                                    showDeleteButton = incorrectlyFormattedEmailErrorMessage == result.reason
                                )
                            }
                        )

                        referralEmailInteractor.setError(
                            ReferralEmailErrorModel(
                                errorReasonToEmailMap = errorMessages,
                                totalFixableErrors = errors
                                    .count { error -> error.reason == incorrectlyFormattedEmailErrorMessage }
                            )
                        )
                        view?.get()?.showErrorFragment()
                    } else {
                        // Everything succeeded: the stored error is cleared and the view exits
                        // with the number of addresses sent.
                        referralEmailInteractor.clearError()
                        analytics.track(TsmUserReferralsSendSuccess(results.size.toLong()))
                        view?.get()?.exitOnSuccess(results.size)
                    }
                }
            })
    }

    /**
     * Matches the first selection with this email and also drops it from the suggestions (rescan =
     * true). Unknown addresses are ignored.
     */
    override fun onErrorContactDeleted(emailAddress: String) {
        selectionsList.firstOrNull { it.email == emailAddress }?.let { selection ->
            removeSelection(selection, true)
        }
    }

    /**
     * Swaps the address in place in both lists, keeping each item's position, id, name and avatar.
     * The set is updated before the suggestion model is built, so the edited address shows as
     * selected.
     */
    override fun onErrorContactUpdated(
        oldEmailAddress: String,
        newEmailAddress: String
    ) {
        updateSelection(selectionsList, oldEmailAddress, newEmailAddress)
        view?.get()?.setSelectedData(ReferralProspectEmailModel(selectionsList))

        selectedEmails.remove(oldEmailAddress)
        selectedEmails.add(newEmailAddress)

        updateSelection(suggestionsList, oldEmailAddress, newEmailAddress)
        view?.get()?.setSuggestionData(ReferralProspectSuggestionModel(suggestionsList, selectedEmails))
    }

    /**
     * Feeds the live pipeline. The selected model is re-sent without clearUserInput, so the typed
     * text stays.
     */
    override fun onUserInputChanged(input: String) {
        inputRelay.call(input)
        view?.get()?.setSelectedData(ReferralProspectEmailModel(selectionsList))
    }

    /**
     * Adding a selection clears the input, both in the view and in the relay. The view then gets
     * the suggestion list with this email marked as selected.
     */
    override fun onSuggestionChecked(prospect: ReferralProspectSuggestion) {
        selectionsList.add(prospect)
        view?.get()?.setSelectedData(ReferralProspectEmailModel(selectionsList, clearUserInput = true))

        inputRelay.call(null)
        analytics.track(TsmUserReferralsCreateAdd(prospect.email))

        selectedEmails.add(prospect.email)
        view?.get()?.setSuggestionData(ReferralProspectSuggestionModel(suggestionsList, selectedEmails))
    }

    override fun onSuggestionUnchecked(prospect: ReferralProspectSuggestion) {
        // Unchecking goes through the same removal and analytics as removing the chip.
        onSelectedRemoved(prospect)
    }

    override fun onSelectedRemoved(prospect: ReferralProspectSuggestion) {
        // Passes false, so the prospect stays in the suggestion list and shows as unchecked rather
        // than vanishing.
        removeSelection(prospect, false)
        analytics.track(TsmUserReferralsCreateRemove(prospect.email))
    }

    /**
     * Passes the tapped prospect's email and the focus flag, so the view can highlight that chip.
     */
    override fun onSelectionTapped(prospect: ReferralProspectSuggestion, setInputFocus: Boolean) {
        view?.get()?.setSelectedData(
            ReferralProspectEmailModel(selectionsList, prospect.email, setInputFocus)
        )
    }

    /**
     * Rebuilds the pipeline so that it queries contacts. The toast appears only when the grant did
     * not come from an explicit request.
     */
    override fun onContactPermissionsGranted(explicitPermissionRequest: Boolean) {
        contactPermissionsGranted = true
        setupInputStream()

        if (!explicitPermissionRequest) {
            view?.get()?.showContactPermissionGrantedToast()
        }
        view?.get()?.setSelectedData(ReferralProspectEmailModel(selectionsList))
    }

    /**
     * The pipeline is rebuilt in typed-address mode, so only a valid typed email can be suggested.
     */
    override fun onContactPermissionsDenied() {
        contactPermissionsGranted = false
        setupInputStream()
        view?.get()?.setSelectedData(ReferralProspectEmailModel(selectionsList))
    }

    override fun onContactPermissionsPromptShown() {
        analytics.track(TsmUserPromptShow(TsmEnumUserPromptPromptType.CONTACT_PERMISSION).apply { ui_origin = TsmEnumUserPromptUiOrigin.REFERRAL_INVITES })
    }

    override fun onContactPermissionsPromptAccepted() {
        analytics.track(TsmUserPromptAccept(TsmEnumUserPromptPromptType.CONTACT_PERMISSION).apply { ui_origin = TsmEnumUserPromptUiOrigin.REFERRAL_INVITES })
    }

    override fun onContactPermissionsPromptDismissed() {
        analytics.track(TsmUserPromptDismiss(TsmEnumUserPromptPromptType.CONTACT_PERMISSION).apply { ui_origin = TsmEnumUserPromptUiOrigin.REFERRAL_INVITES })
    }

    override fun onSelectionUntapped() {
        view?.get()?.setSelectedData(ReferralProspectEmailModel(selectionsList))
    }

    /**
     * The screen-show event is tracked once for the life of this presenter, not on every start.
     */
    override fun start() {
        if (!screenViewActionShown) {
            screenViewActionShown = true
            analytics.track(TsmUserReferralsCreateShow())
        }

        view?.get()?.setSuggestionData(ReferralProspectSuggestionModel(suggestionsList, selectedEmails))
        // On the first start, the pipeline is not built here; the permission callback builds it.
        // Later starts build it directly and restore the last input.
        if (!hasRequestedContactsPermissions) {
            hasRequestedContactsPermissions = true
            view?.get()?.setSelectedData(ReferralProspectEmailModel(selectionsList, lastInput = inputRelay.value))
            view?.get()?.requestContactsPermissions()
        } else {
            setupInputStream()
            view?.get()?.setSelectedData(
                ReferralProspectEmailModel(selectionsList, lastInput = inputRelay.value)
            )
        }
    }

    /**
     * Both subscriptions are cancelled. The input pipeline is rebuilt by the next start() or
     * permission callback.
     */
    override fun stop() {
        inputSubscription?.unsubscribe()
        apiCallSubscription?.unsubscribe()
    }

    private fun setupInputStream() {
        // Cancels any earlier pipeline so that only one pipeline updates the suggestions. The
        // relay replays its last value, so a rebuilt pipeline re-runs the latest non-blank input.
        inputSubscription?.unsubscribe()
        val filteredSubscription = inputRelay
            .observeOn(rxSchedulerFactory.io())
            .filter { !it.isNullOrBlank() }

        inputSubscription = if (contactPermissionsGranted) {
            // Waits for 300 ms of quiet typing. switchMap drops a query that is still running once
            // newer text arrives, and a failed query becomes an empty result, so the stream stays
            // alive.
            filteredSubscription
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap {
                    RxJavaInterop.toV1Single(contactsDatabase.queryForMatching(it!!))
                        .toObservable()
                        .onErrorResumeNext(Observable.empty())
                }
                .map { results ->
                    results
                        .asSequence()
                        .filter { it.emails.isNotEmpty() }
                        .map { result ->
                            ReferralProspectSuggestion(
                                id = result.id,
                                email = result.emails.first(),
                                displayName = result.name,
                                avatarUri = result.imageUri
                            )
                        }
                        .filterTo(mutableListOf()) { !selectedEmails.contains(it.email) }
                }
                .observeOn(rxSchedulerFactory.main())
                .subscribe {
                    // Non-selected suggestions are replaced by the new matches. With no matches,
                    // the relay's current value is offered as a typed address, if it is a valid
                    // email.
                    removeUnselected(suggestionsList)
                    suggestionsList.addAll(it)
                    if (it.isEmpty()) {
                        addCustomSuggestion(inputRelay.value)
                    }
                    view?.get()?.setSuggestionData(ReferralProspectSuggestionModel(suggestionsList, selectedEmails))
                }
        } else {
            filteredSubscription
                .observeOn(rxSchedulerFactory.main())
                .subscribe {
                    // Without contacts, each non-blank input replaces the unselected suggestions
                    // with at most the typed address itself.
                    removeUnselected(suggestionsList)
                    addCustomSuggestion(it)
                    view?.get()?.setSuggestionData(ReferralProspectSuggestionModel(suggestionsList, selectedEmails))
                }
        }
    }

    private fun addCustomSuggestion(it: String?) {
        // Requires text that is not yet selected and fully matches emailPattern; otherwise nothing
        // is added.
        if (it != null && !selectedEmails.contains(it) && emailPattern.matcher(it).matches()) {
            suggestionsList.add(ReferralProspectSuggestion(customSuggestionId.incrementAndGet(), it, null, Uri.EMPTY))
        }
    }

    private fun removeUnselected(list: MutableList<ReferralProspectSuggestion>) {
        // Entries whose email is still selected are kept, so chosen suggestions stay listed across
        // refreshes.
        list.removeAll { !selectedEmails.contains(it.email) }
    }

    /**
     * rescanSuggestions also removes the prospect from the suggestions; without it, the prospect
     * stays listed as unselected.
     */
    private fun removeSelection(selection: ReferralProspectSuggestion, rescanSuggestions: Boolean) {
        selectionsList.remove(selection)
        view?.get()?.setSelectedData(ReferralProspectEmailModel(selectionsList))

        if (rescanSuggestions) {
            suggestionsList.remove(selection)
        }
        selectedEmails.remove(selection.email)
        view?.get()?.setSuggestionData(ReferralProspectSuggestionModel(suggestionsList, selectedEmails))
    }

    /**
     * Only the first item with the old email is replaced. A list without that email is left
     * unchanged.
     */
    private fun updateSelection(list: MutableList<ReferralProspectSuggestion>, oldEmailAddress: String, newEmailAddress: String) {
        val index = list.indexOfFirst { it.email == oldEmailAddress }
        if (index < 0) return
        val item = list.removeAt(index)
        list.add(index, ReferralProspectSuggestion(item.id, newEmailAddress, item.displayName, item.avatarUri))
    }
}
