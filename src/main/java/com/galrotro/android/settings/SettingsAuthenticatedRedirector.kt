/*
 * Opens an authenticated URL from account settings by adding a redirector fragment to the settings
 * container. The fragment is set to use a custom tab with no animations. It is added in a
 * transaction recorded on the back stack, and a callback set on it pops that stack once the
 * fragment reports resuming after launch.
 */
package com.galrotro.android.settings

import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.galrotro.android.R
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Origin
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Target

class SettingsAuthenticatedRedirector(
    private val fragmentManager: FragmentManager,
) : AuthenticatedRedirector {

    override fun loadAuthenticatedUri(
        target: String,
        url: Uri,
        paramName: String,
    ) {
        // The container id must exist in the view hierarchy hosting fragmentManager, or the add
        // fails when the transaction executes.
        val transaction = fragmentManager.beginTransaction()
        transaction.add(
            /* container = */
            R.id.sg_fragment_container,

            /* fragment = */
            AuthenticatedRedirectorFragment.newInstance(
                config = AuthenticatedRedirectorFragment.Config(
                    uiOrigin = Origin.ACCOUNT_SETTINGS,
                    analyticsTarget = Target.ApiProvidedTarget(target),
                    redirectTo = url,
                    useCustomTab = true,
                    paramName = paramName,
                    enterAnimation = null,
                    exitAnimation = null,
                )
            ).apply {
                // Popping without a name removes the most recent back-stack entry. That is this
                // transaction unless another was pushed after it.
                onResumeAfterLaunch = {
                    this@SettingsAuthenticatedRedirector.fragmentManager.popBackStack()
                }
            },

            /* tag = */
            null,
        )
        // Recording the transaction on the back stack is what lets the popBackStack in the
        // callback undo the add.
        transaction.addToBackStack("AuthenticatedUrlRedirect")
        // commit schedules the transaction asynchronously and throws if called after the host's
        // state has been saved.
        transaction.commit()
    }

}
