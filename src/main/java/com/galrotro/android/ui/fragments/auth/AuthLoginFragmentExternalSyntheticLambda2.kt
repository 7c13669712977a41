/*
 * Sends click events from the login screen to the matching fragment action, with the integer given
 * at construction choosing the action. Several branches record analytics before they act. Both
 * instant-link branches build an observable from the fragment and subscribe the fragment's shared
 * instantLinkObserver, so success and failure are handled in one place.
 */
package com.galrotro.android.ui.fragments.auth

import android.view.View
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.java.tracker.TsmEnumUserLoginItemItemType
import com.galrotro.java.tracker.TsmUserLoginItemClick
import com.galrotro.java.tracker.TsmUserLoginLinkRequest
import com.galrotro.api.model.response.OneTimePasswordResponse

public class AuthLoginFragmentExternalSyntheticLambda2(
    private val fragment: AuthLoginFragment,
    private val classId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> fragment.onTypePasswordClicked()
            1 -> {
                fragment.analytics.track(TsmUserLoginItemClick(TsmEnumUserLoginItemItemType.FORGOT_PASSWORD))
                // Swaps a new reset-password fragment into the container named by the resource id
                // and adds the transaction to the back stack, so Back returns to the login screen.
                val transaction = fragment.parentFragmentManager.beginTransaction()
                transaction.replace(2131363135, AuthResetPasswordFragment(), null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            // Value 2 and every value outside 0 to 5 both submit the entered credentials.
            2 -> fragment.submitEnteredCredentials()
            3 -> {
                // Only request an instant link when the entered email is valid
                try {
                    // getAndValidate reports bad input by throwing InvalidInputException, and the
                    // catch returns at once, so no analytics are sent and no link is requested.
                    InputUtils.getAndValidate(fragment.binding.emailWrap, fragment.binding.textEmail, true, 2131952138)
                } catch (e: InvalidInputException) {
                    return
                }
                // Both events are tracked before subscribing, so they are recorded even if the
                // request later fails.
                fragment.analytics.track(TsmUserLoginItemClick(TsmEnumUserLoginItemItemType.USE_MAGIC_LINK))
                fragment.analytics.track(TsmUserLoginLinkRequest())
                fragment.submitOneTimePasswordObservable().subscribe(fragment.instantLinkObserver)
            }
            4 -> {
                fragment.analytics.track(TsmUserLoginItemClick(TsmEnumUserLoginItemItemType.REQUEST_NEW_LINK))
                fragment.analytics.track(TsmUserLoginLinkRequest())
                val onResendInstantLinkClicked = ResendInstantLinkClickedAction(fragment)
                // doOnNext runs the resend action on each emitted response before the shared
                // observer gets it, so the resend handling always comes before the common success
                // handling.
                fragment.submitOneTimePasswordObservable()
                    .doOnNext { onResendInstantLinkClicked.invoke(it as OneTimePasswordResponse?) }
                    .subscribe(fragment.instantLinkObserver)
            }
            5 -> fragment.onNavigationClick()
            else -> fragment.submitEnteredCredentials()
        }
    }
}
