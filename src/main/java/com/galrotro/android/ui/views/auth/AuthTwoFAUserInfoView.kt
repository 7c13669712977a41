/*
 * Compound header view showing a user's display name, email and avatar. The init block injects the
 * image loader and resources helper, except in layout-editor mode, then inflates the layout into
 * this LinearLayout and caches its three child views. setData must run after construction; it
 * builds an AuthUser from the UserInfo, picks the name, shows or hides the text views and passes
 * the same user to the avatar view.
 */
package com.galrotro.android.ui.views.auth

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.UserUtils
import com.galrotro.api.model.error.auth.UserInfo
import com.galrotro.domain.common.model.user.AuthUser
import javax.inject.Inject

class AuthTwoFAUserInfoView constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    @Inject lateinit var imageLoader: SgImageLoader
    @Inject lateinit var resourcesHelper: ResourcesHelper

    private lateinit var userName: GalroTroTextView
    private lateinit var userEmail: GalroTroTextView
    private lateinit var userAvatarView: UserAvatarView

    init {
        if (!isInEditMode) {
            (GalroTroDaggerUtils
                .getViewComponent(getContext(), null) as ViewComponent)
                .inject(this)
        }
        // Passing this as root attaches the inflated children directly to this LinearLayout, so
        // the findViewById calls below can resolve them.
        inflate(context, R.layout.twofa_header_content, this)
        gravity = Gravity.CENTER_VERTICAL
        // The non-null assertions make construction fail at once if the layout lacks one of these
        // ids.
        userName = findViewById<GalroTroTextView>(R.id.user_name)!!
        userEmail = findViewById<GalroTroTextView>(R.id.user_email)!!
        userAvatarView = findViewById<UserAvatarView>(R.id.user_twofa_avatar_image)!!
        // In edit mode injection was skipped and resourcesHelper is still uninitialized, so
        // reading it would throw; plain resources are used there instead.
        val padding = if (isInEditMode) {
            resources.getDimensionPixelSize(R.dimen.medium_padding)
        } else {
            resourcesHelper.getDimensionPixelSize(R.dimen.medium_padding)
        }
        setPadding(padding, padding, padding, padding)
    }

    @SuppressLint("RestrictedApi")
    fun setData(userInfo: UserInfo, email: String?, obscureEmail: Boolean){

        // -- create AuthUser
        val user = AuthUser(
            id = userInfo.id.toString(),
            firstName = userInfo.firstName,
            lastName = userInfo.lastName,
            username = userInfo.userName,
            profileImage = userInfo.images?.defaultImage
        )

        // -- select what name to show: user_name or first name & last name
        // -- fall back to the account identifier if the display name is empty
        var displayName = UserUtils.getUserDisplayName(context, user)
        if (TextUtils.isEmpty(displayName)) {
            displayName = UserUtils.getAccountIdentifier(user)
        }

        // After the fallback above, displayName is empty only if the account identifier is also
        // empty; the name view is then hidden.
        userName.text = if (TextUtils.isEmpty(displayName)) UserUtils.getAccountIdentifier(user) else displayName
        userName.isVisible = !TextUtils.isEmpty(displayName)
        userEmail.text = email
        userEmail.isVisible = !TextUtils.isEmpty(email) && !obscureEmail

        // The avatar gets the same AuthUser; its profile image is null when userInfo has no
        // images.
        userAvatarView.setUser(user)
    }
}
