/*
 * Presenter for a referral invite screen. It loads the signed-in user's referral data, keeps the
 * redemption URL and the prospect bonus amount, and turns share-option clicks into analytics
 * events plus view commands. start() sets the stored URL and bonus amount, and the share handlers
 * read them. start() picks one of three paths: subscribe to the auth user, ask the view to start
 * authentication, or exit when authentication was already requested and the user is still logged
 * out. Each share click also reports an eligible action to the Play Store review controller.
 */
package com.galrotro.android.ui.presenter.referralinvite

import arrow.core.None
import arrow.core.Some

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.playstoreprompt.getReferralAmount
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.view.referralinvite.ReferralInviteUIView
import com.galrotro.java.tracker.TsmEnumUserReferralsDisplayType
import com.galrotro.java.tracker.TsmEnumUserReferralsDisplayValue
import com.galrotro.java.tracker.TsmUserReferralsDismiss
import com.galrotro.java.tracker.TsmUserReferralsShare
import com.galrotro.java.tracker.TsmUserReferralsShow

import io.reactivex.internal.functions.Functions

class ReferralInvitePresenterImpl(
    private val authController: AuthController,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val analytics: Analytics,
    private val playStoreReviewController: PlayStoreReviewController,
    private val installedPackages: Set<String>,
    private val smsSupported: Boolean
) : BasePresenter<ReferralInviteUIView>(rxSchedulerFactory.main()), ReferralInvitePresenter {

    /**
     * Set only once start() receives complete referral data; it is the base of every shared link
     * except email.
     */
    private var redemptionUrl: String? = null
    private var prospectBonusAmount: String? = null
    /**
     * Keeps the show event to one per presenter instance, even if start() runs again and reloads
     * the data.
     */
    private var screenViewActionShown: Boolean = false

    /**
     * Set after authentication is requested; if start() runs again while still logged out, this
     * flag leads to exitOnAuthCanceled instead of a second request.
     */
    private var authAttempted = false

    override fun onCloseClicked() {
        analytics.track(TsmUserReferralsDismiss())
        sendToView { view -> view.exitOnCloseClicked() }
    }

    /**
     * Email needs no link. The other options carry a source parameter and share a link built from
     * the stored URL. Each branch logs a share event with its matching display value before
     * sending the view command.
     */
    override fun onShareOptionClicked(shareOption: ShareOption) {
        when (shareOption) {
            is Email -> {
                analytics.track(TsmUserReferralsShare(TsmEnumUserReferralsDisplayValue.EMAIL))
                sendToView { view -> view.openReferralEmailScreen() }
            }

            is ShareOptionWithSourceParam -> {
                // For a stored URL R and a source parameter "sms", the link is R followed by
                // "?p=and&s=sms".
                val referralCodeUrl = redemptionUrl + "?p=and&s=" + shareOption.sourceParam
                when (shareOption) {
                    is Copy -> {
                        analytics.track(TsmUserReferralsShare(TsmEnumUserReferralsDisplayValue.COPY))
                        sendToView { view -> view.copyToClipboardAndToast(referralCodeUrl) }
                    }
                    is Sms -> {
                        analytics.track(TsmUserReferralsShare(TsmEnumUserReferralsDisplayValue.SMS))
                        sendToView { view -> view.sendSms(prospectBonusAmount.orEmpty(), referralCodeUrl) }
                    }
                    is Facebook -> {
                        analytics.track(TsmUserReferralsShare(TsmEnumUserReferralsDisplayValue.FACEBOOK))
                        sendToView { view -> view.shareToFacebook(referralCodeUrl) }
                    }
                    is Twitter -> {
                        analytics.track(TsmUserReferralsShare(TsmEnumUserReferralsDisplayValue.TWITTER))
                        sendToView { view -> view.shareToTwitter(prospectBonusAmount.orEmpty(), referralCodeUrl) }
                    }
                    else -> {
                        analytics.track(TsmUserReferralsShare(TsmEnumUserReferralsDisplayValue.MORE))
                        sendToView { view -> view.showShareWithMoreActivityChooser(referralCodeUrl) }
                    }
                }

            }
        }
        // Runs after either branch, so every share option, email included, counts as a
        // friend-referred action for the review prompt.
        playStoreReviewController.newEligibleAction(PlayStoreReviewController.EligibleAction.FRIEND_REFERRED)
    }

    override fun onEmailSentSuccessfully(numEmailsSent: Int) {
        // A count of zero or less sends nothing to the view.
        if (numEmailsSent >= 1) {
            sendToView { view -> view.showEmailsSentSuccessfully(numEmailsSent) }
        }
    }

    override fun onHeaderTermsAndConditionsClicked() {
        sendToView { view -> view.openTermsAndConditionsInCustomTab("https://company.example/terms/referrals") }
    }

    override fun start() {
        sendToView { view -> view.showLoading() }

        when {
            authController.isLoggedIn -> {
                // Reduces the user option to the user's referrals and passes None through
                // unchanged.
                val disposable = authController.authUser()
                    .map { userOption ->
                        when (userOption) {
                            is None -> userOption
                            is Some -> Some(userOption.t.referrals)
                        }
                    }
                    .observeOn(rxSchedulerFactory.main())
                    .subscribe(
                        {
                            // An absent user makes no view call from this subscriber.
                            val referrals = it.orNull()
                            if (referrals != null) {
                                val bonuses = referrals.bonuses
                                val redemptionUrl = referrals.redemptionUrl
                                val prospect = bonuses?.prospect
                                // The URL, the advocate bonus and the prospect bonus are all
                                // required. If any is missing, the error is shown and earlier
                                // stored values stay as they were.
                                if (redemptionUrl == null || bonuses?.advocate == null || prospect == null) {
                                    sendToView { view -> view.showErrorOnUserNotEligibleForReferrals() }
                                } else {
                                    this.redemptionUrl = redemptionUrl
                                    this.prospectBonusAmount = prospect.getReferralAmount()

                                    if (!screenViewActionShown) {
                                        screenViewActionShown = true
                                        // The null check above already proved that advocate and
                                        // prospect exist, so the !! calls here and in the model
                                        // cannot fail.
                                        analytics.track(
                                            TsmUserReferralsShow(
                                                bonuses.advocate!!.discount,
                                                bonuses.prospect!!.discount
                                            )
                                                .apply {
                                                    display_type = TsmEnumUserReferralsDisplayType.PAGE
                                                }
                                        )
                                    }

                                    sendToView { view ->
                                        view.setReferralBonuses(
                                            ReferralInviteModel(
                                                bonuses.advocate!!,
                                                bonuses.prospect!!,
                                                installedPackages,
                                                smsSupported
                                            )
                                        )
                                    }
                                }
                            }
                        },
                        Functions.ON_ERROR_MISSING
                    )
                // bind takes the subscription, so its lifetime follows the presenter's rather than
                // this method's.
                bind(disposable)
            }

            // Reached only when logged out after an earlier request for authentication, which
            // start() treats as the user cancelling.
            authAttempted -> sendToView { view -> view.exitOnAuthCanceled() }
            else -> {
                sendToView { view ->
                    view.startAuthForReferrals()
                }
                // Set after the auth request is queued, so the next start() while logged out takes
                // the exit branch.
                authAttempted = true
            }
        }
    }
}
