/*
 * Builds its own dagger subcomponent and injects itself. In setContentView it puts a
 * PhoneVerificationFragment into android.R.id.content, handing the intent's phone number to the
 * fragment as its phoneNumber argument. Both Bridge callbacks simply finish the activity.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle
import android.os.Parcelable
import com.galrotro.android.dagger.ActivityComponent
import com.galrotro.android.dagger.subcomponents.PhoneVerificationActivityComponent
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.domain.common.model.user.AuthUser

/**
 * Hosts the phone verification screen on its own, for the number passed in the intent; it closes
 * once the screen is closed or the number is verified.
 */
class PhoneVerificationActivity : BaseFragmentActivity<Parcelable?, PhoneVerificationActivityComponent>(), PhoneVerificationFragment.Bridge {

    /**
     * The activity keeps no state of its own, so its initial state is null.
     */
    override fun createInitialState(): Parcelable? = null

    override fun generateComponent(activityComponent: ActivityComponent): PhoneVerificationActivityComponent =
        activityComponent.newPhoneVerificationActivityComponent()

    override fun injectSelf(component: PhoneVerificationActivityComponent) {
        component.inject(this)
    }

    /**
     * The tag check is what stops a recreated activity from stacking a second fragment over the
     * restored one.
     */
    override fun setContentView() {
        // A restored activity keeps the fragment the system brought back.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_PHONE_VERIFICATION) == null) {
            val fragment = PhoneVerificationFragment().apply {
                arguments = Bundle().apply {
                    // A missing extra puts null under phoneNumber.
                    putString("phoneNumber", intent.getStringExtra(EXTRA_PHONE_NUMBER))
                }
            }
            // commit is asynchronous, so the fragment attaches after this method returns.
            supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, fragment, FRAGMENT_TAG_PHONE_VERIFICATION)
                .commit()
        }
    }

    override fun onClosePhoneVerification() {
        finish()
    }

    /**
     * authUser is ignored here, and the activity only closes.
     */
    override fun onPhoneVerified(authUser: AuthUser) {
        finish()
    }

    companion object {
        const val EXTRA_PHONE_NUMBER = "com.galrotro.android.extraKeys.VERIFICATION_PHONE_NUMBER"
        const val EXTRA_CONTACT_VERIFY_UI_ORIGIN = "com.galrotro.android.extraKeys.TSM_CONTACT_VERIFY_UI_ORIGIN"
        /**
         * The restore check in setContentView finds the fragment by this tag.
         */
        private const val FRAGMENT_TAG_PHONE_VERIFICATION = "FRAGMENT_TAG_PHONE_VERIFICATION"
    }
}
