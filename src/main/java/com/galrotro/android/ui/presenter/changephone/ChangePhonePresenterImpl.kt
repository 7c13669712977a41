/*
 * Drives the change-phone screen by combining the signed-in user stream, a stored two-factor
 * verification code and a phone-update call, and pushes display states and navigation to the
 * attached view. start() keeps the view in step with every user emission; submitChangePhone()
 * needs a usable verification code before it sends the new number; onVerifyPhoneClick() reads the
 * current user once. All work runs in the coroutine scope supplied by the auto-dispose helper, and
 * analytics events are recorded around the submit.
 */
package com.galrotro.android.ui.presenter.changephone

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.logic.UpdatePhoneNumberLogic
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.rx.GalroTroAutoDispose
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.view.changephone.ChangePhoneUIView
import com.galrotro.android.ui.view.changephone.ChangePhoneUIView.ChangePhoneLoadingState
import com.galrotro.android.ui.view.changephone.ChangePhoneUIView.PhoneNumberUIState
import com.galrotro.android.utilities.VerifiedPhoneChecker
import com.galrotro.android.utilities.VerifiedPhoneCheckerImpl
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserIdInfoUiOrigin
import com.galrotro.java.tracker.TsmUserIdInfoEditSuccess
import com.galrotro.java.tracker.TsmUserIdInfoSubmit
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ChangePhonePresenterImpl(
    private val observeAuthUser: ObserveAuthUserLogic,
    private val updatePhoneNumber: UpdatePhoneNumberLogic,
    private val verificationRepository: TwoFactorVerificationRepository,
    phoneChecker: VerifiedPhoneCheckerImpl,
    private val analytics: Analytics,
    rxSchedulerFactory: RxSchedulerFactory2,
    autoDispose: DefaultGalroTroAutoDispose,
) : BasePresenter<ChangePhoneUIView>(rxSchedulerFactory.main()), ChangePhonePresenter {

    /**
     * The constructor takes the concrete implementations, but they are stored under their
     * interface types so the rest of the class depends only on those.
     */
    private val phoneChecker: VerifiedPhoneChecker = phoneChecker
    private val autoDispose: GalroTroAutoDispose = autoDispose

    override fun start(): Unit = with(autoDispose) {
        coroutineScope.launch {
            // The collection keeps running for as long as the scope lives, so every later change
            // to the signed-in user updates the view again.
            launch {
                observeAuthUser().collect { authUser ->
                    when (authUser) {
                        // A null user means nobody is signed in, so the view is asked to present
                        // the auth challenge instead of showing a number.
                        null -> sendToView { view -> view.presentAuthChallenge() }
                        else -> sendToView { view ->
                            val userPhone = authUser.phoneNumber
                            // With no stored number, only the state is set and setPhoneNumber is
                            // not called, so the view's phone field is left as it was.
                            if (userPhone.isNullOrEmpty()) {
                                view.setPhoneNumberUIState(PhoneNumberUIState.NORMAL)
                            } else {
                                view.setPhoneNumber(userPhone)
                                view.setPhoneNumberUIState(
                                    when (phoneChecker.checkPhone(authUser, userPhone)) {
                                        true -> PhoneNumberUIState.NORMAL
                                        else -> PhoneNumberUIState.VERIFY_VISIBLE
                                    }
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    override fun submitChangePhone(phone: PhoneNumber): Unit = with(autoDispose) {
        coroutineScope.launch {
            val tokenId = verificationRepository.currentUsableVerificationCode.value
            when (tokenId) {
                // Without a usable verification code the user is sent to the two-factor challenge,
                // and the early return also skips the submit event at the end.
                null -> {
                    view?.get()?.presentTwoFactorVerificationChallenge()
                    return@launch
                }
                else -> {
                    // LOADING is set before the suspending update call, and the call's outcome
                    // replaces it with either ERROR or SUCCESS.
                    view?.get()?.setChangePhoneLoadingState(ChangePhoneLoadingState.LOADING)
                    updatePhoneNumber(phone.rawValue, tokenId).fold(
                        ifLeft = { failure ->
                            sendToView { view ->
                                view.setChangePhoneLoadingState(ChangePhoneLoadingState.ERROR)
                                view.displayAndTrackRestrictedApiFailure(failure)
                            }
                        },
                        ifRight = { newAuthUser ->
                            sendToView { view ->
                                view.setChangePhoneLoadingState(ChangePhoneLoadingState.SUCCESS)
                                // Navigation uses the phone number on the user returned by the
                                // update, not the value that was submitted.
                                view.navigateToVerifyPhoneScreen(newAuthUser.phoneNumber)

                                analytics.track(
                                    TsmUserIdInfoEditSuccess().apply {
                                        data_field = TsmEnumUserIdInfoEditDataField.MOBILE_PHONE
                                        ui_origin = TsmEnumUserIdInfoEditUiOrigin.SETTINGS
                                    }
                                )
                            }
                        }
                    )
                }
            }
            // Reached only when a verification code existed, after the update has finished, so the
            // submit event is recorded whether the update failed or succeeded.
            analytics.track(
                TsmUserIdInfoSubmit().apply {
                    data_field = TsmEnumUserIdInfoDataField.MOBILE_PHONE
                    ui_origin = TsmEnumUserIdInfoUiOrigin.SETTINGS
                }
            )
        }
    }

    override fun onVerifyPhoneClick(): Unit = with(autoDispose) {
        coroutineScope.launch {
            // Only the first emission is used; an empty stream or a null first user both lead to
            // the auth challenge.
            val user = observeAuthUser().firstOrNull()
            when (user) {
                null -> view?.get()?.presentAuthChallenge()
                else -> view?.get()?.navigateToVerifyPhoneScreen(user.phoneNumber)
            }
        }
    }
}
