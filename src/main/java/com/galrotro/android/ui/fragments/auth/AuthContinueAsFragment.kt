/*
 * Shows a screen that offers to continue as an already known account. onCreate reads the user,
 * access token, auth error data and login UI origin from the fragment arguments, and
 * onCreateCustomView builds the view from those fields, so the arguments must be read first. The
 * name and email text come from the error data's user when error data is present, and from the
 * auth user otherwise. The action button either hands the token and user to the auth controller
 * or, when there is no token, pushes a two-factor screen. The switch button navigates back through
 * the hosting activity.
 */
package com.galrotro.android.ui.fragments.auth

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galrotro.android.R
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dagger.injectors.AuthFragmentInjector
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.UserUtils
import com.galrotro.api.model.error.auth.AuthApiErrorData
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import javax.inject.Inject

class AuthContinueAsFragment : TopFragment<Parcelable, AuthFragmentInjector>() {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var imageLoader: SgImageLoader

    lateinit var userName: GalroTroTextView
    lateinit var userEmail: GalroTroTextView
    lateinit var userAvatarView: UserAvatarView
    /**
     * These nullable fields are filled from the arguments in onCreate and are null when their key
     * is absent.
     */
    var authUser: AuthUser? = null
    var accessToken: AccessToken? = null
    var authErrorApiData: AuthApiErrorData? = null
    var tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin? = null

    override fun injectSelf(authFragmentInjector: AuthFragmentInjector) {
        authFragmentInjector.inject(this)
    }

    override fun onCreate() {
        authUser = requireArguments().getParcelable("com.galrotro.android.extraKeys.AUTH_USER")
        accessToken = requireArguments().getParcelable("com.galrotro.android.extraKeys.ACCESS_TOKEN")
        authErrorApiData = requireArguments().getParcelable("com.galrotro.android.extraKeys.AUTH_API_ERROR_DATA")
        // The origin travels as a serialized name string and is turned back into the enum here.
        tsmEnumUserLoginUiOrigin =
            TsmEnumUserLoginUiOrigin.fromSerializedName(requireArguments().getString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN"))
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.auth_continue_as_screen, container, false)
        userAvatarView = view.findViewById(R.id.user_image)!!
        userName = view.findViewById(R.id.user_name)!!
        userEmail = view.findViewById(R.id.user_email)!!

        view.findViewById<View>(R.id.action_btn)!!.setOnClickListener {
            // Copied to a local so the null check smart-casts the mutable property.
            val accessToken = accessToken
            // Without an access token the user still has to pass two-factor authentication
            if (accessToken == null) {
                // On this path the second argument is an empty string and the account type and
                // credential source are fixed values.
                val authTFAFragment: Fragment = AuthTwoFAFragment.newInstance(
                    authErrorApiData,
                    "", tsmEnumUserLoginUiOrigin,
                    TsmEnumUserLoginAccountType.EMAIL,
                    TsmEnumUserLoginCredentialSource.GOOGLE_SMART_LOCK
                )

                val transaction = requireFragmentManager().beginTransaction()
                // The same animations are given for the forward and pop directions.
                transaction.setCustomAnimations(
                    R.anim.animator_slide_in,
                    R.anim.animator_slide_out_tall,
                    R.anim.animator_slide_in,
                    R.anim.animator_slide_out_tall
                )

                transaction.replace(R.id.content_layout, authTFAFragment, "AuthTFAFragment")
                // Adding to the back stack lets back navigation return to this screen.
                transaction.addToBackStack(null)
                transaction.commit()
            } else {
                authController.setAuthCredentials(accessToken, authUser)
            }
        }
        view.findViewById<View>(R.id.user_switch_btn)!!.setOnClickListener { (requireActivity() as BaseFragmentActivity<*, *>).navigateBack() }

        var displayName: String? = null
        var userEmailDisplay: String? = null

        // With error data present its user must be non-null; without it authUser must be non-null,
        // or the !! throws.
        if (authErrorApiData != null) {
            displayName = authErrorApiData!!.user!!.fullName
        } else {
            displayName = UserUtils.getUserDisplayName(requireContext(), authUser!!)
        }

        if (authErrorApiData == null) {
            userEmailDisplay = authUser!!.email
        } else {
            userEmailDisplay = authErrorApiData!!.user!!.userName
        }

        userName.text = displayName
        // The name row is hidden when the name is null or empty, while the email row stays
        // visible.
        userName.visibility = if (TextUtils.isEmpty(displayName)) View.GONE else View.VISIBLE
        userEmail.text = userEmailDisplay

        // The avatar prefers authUser even when error data exists, unlike the text above; if both
        // are null the !! throws.
        val currentUser = authUser
        if (currentUser != null) {
            userAvatarView.setUser(currentUser)
        } else if (authErrorApiData!!.user != null) {
            userAvatarView.setUser(authErrorApiData!!.user!!)
        }
        return view
    }

    companion object
}
