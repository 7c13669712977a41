/*
 * Handles a Smart Lock sign-in attempt that came back with API errors. It first returns the screen
 * to the landing fragment and then walks every error. A required two-factor code records a
 * successful-auth analytics event and opens either the two-factor screen or the continue-as
 * screen. Bad credentials deletes the stored Smart Lock credential and, once that completes, opens
 * the login screen prefilled with its id. Other codes are ignored, and the progress indicator is
 * hidden afterwards.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.galrotro.android.R
import com.google.android.gms.common.api.Status
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.ui.fragments.auth.AuthContinueAsFragment
import com.galrotro.android.ui.fragments.auth.AuthTwoFAFragment
import com.galrotro.api.model.error.auth.AuthErrorsResponseApiError
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.java.tracker.TsmEnumUserAuthAccountType
import com.galrotro.java.tracker.TsmEnumUserAuthCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmUserAuthSuccess

class AuthActivityCreateSmartLockAuthObserver2(private val authActivity: AuthActivity) : Function2<AuthErrorsResponseApiError, List<ApiError>, Unit> {

    override fun invoke(authError: AuthErrorsResponseApiError, errors: List<ApiError>) {
        authActivity.showLandingFragment()
        // Each matching error runs its branch, so two relevant codes in one list each commit their
        // own fragment transaction.
        for (apiError in errors) {
            if (apiError.errorCode != null) {
                when (apiError.errorCode) {
                    ErrorCode.TWO_FA_CODE_REQUIRED -> {
                        val success = TsmUserAuthSuccess(TsmEnumUserAuthAccountType.EMAIL,
                                TsmEnumUserAuthCredentialSource.GOOGLE_SMART_LOCK)
                        // Requires smartLockCredential to be non-null; its id serves as the
                        // username both in the event and in the two-factor fragment.
                        success.email_username = authActivity.state.smartLockCredential!!.id
                        success.ui_origin = authActivity.state.tsmEnumUserAuthUiOrigin
                        authActivity.analytics.track(success)
                        var authFragment: Fragment
                        val data = authError.data
                        // state.explicit chooses the screen: true opens the two-factor fragment
                        // directly, and false opens the continue-as fragment, built by hand with
                        // its arguments bundle.
                        authFragment = if (authActivity.state.explicit) {
                            AuthTwoFAFragment.newInstance(data, authActivity.state.smartLockCredential!!.id, authActivity.state.tsmEnumUserLoginUiOrigin, TsmEnumUserLoginAccountType.EMAIL, TsmEnumUserLoginCredentialSource.GOOGLE_SMART_LOCK)
                        } else {
                            // Only this path requires data to be non-null; the two-factor path
                            // passes it through even when it is null.
                            val errorData = data!!
                            val tsmEnumUserLoginUiOrigin = authActivity.state.tsmEnumUserLoginUiOrigin
                            val continueAsFragment = AuthContinueAsFragment()
                            val bundle = Bundle()
                            bundle.putString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN",
                                    TsmEnumUserLoginUiOrigin.toSerializedName(tsmEnumUserLoginUiOrigin))
                            bundle.putParcelable("com.galrotro.android.extraKeys.AUTH_API_ERROR_DATA", errorData)
                            continueAsFragment.arguments = bundle
                            continueAsFragment
                        }
                        val ft = authActivity.supportFragmentManager.beginTransaction()
                        ft.setCustomAnimations(2130772025, 2130772026,
                                2130772025, 2130772026)
                        // The tag lets the fragment be found later with findFragmentByTag, and
                        // addToBackStack lets back return to the landing screen.
                        ft.replace(R.id.landing_container, authFragment, "AuthTFAFragment")
                        ft.addToBackStack(null)
                        ft.commit()
                    }
                    ErrorCode.BAD_USER_CREDENTIALS -> {
                        // The deletion runs on the binder's schedulers and is tied to the
                        // activity's pause state through the pending delete callback; only
                        // completion is handled here.
                        authActivity.smartLockController.deleteCredential(authActivity.state.smartLockCredential!!)
                                .compose(authActivity.rxBinder.applySchedulers<Status>())
                                .compose(authActivity.rxBinder.bind(getPauseStateCallbackRegistry(authActivity), authActivity.state.pendingSmartLockDeleteStateCallback))
                                .subscribe(GalroTroSubscriber2.builder("AuthActivity", authActivity.logger)
                                        .onCompleted(AuthActivityCreateDeleteSmartLockCredentialObserver1(authActivity))
                                        .build())
                    }
                    else -> {
                    }
                }
            }
        }
        // Runs after the loop whatever the codes were, including an empty list or a list with only
        // other codes.
        authActivity.hideProgress()
    }
}
