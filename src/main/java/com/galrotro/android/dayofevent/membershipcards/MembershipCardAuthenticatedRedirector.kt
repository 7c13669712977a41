/*
 * Opens a provider's URI by adding an authenticated redirect fragment to the main container,
 * tagged with the event tickets origin and the provider id. The transaction joins the back stack,
 * and the fragment's resume-after-launch hook pops it, so coming back from the launched page
 * removes the redirect screen.
 */
package com.galrotro.android.dayofevent.membershipcards

import android.net.Uri

import androidx.fragment.app.FragmentManager

import com.galrotro.android.R
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Origin
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics.Target
import javax.inject.Inject

/**
 * This is the [AuthenticatedRedirector] implementation that we provide to the DayOfEvent module, backed by the [AuthenticatedRedirectorFragment]
 */
class MembershipCardAuthenticatedRedirector @Inject constructor(
    private val fragmentManager: FragmentManager,
) : AuthenticatedRedirector {

    override fun loadAuthenticatedUri(
        providerId: String,
        uri: Uri,
        providerName: String
    ) {
        // Uses add, not replace, so the screen underneath stays and shows again after the pop.
        fragmentManager
            .beginTransaction()
            .add(
                R.id.sg_fragment_container,
                AuthenticatedRedirectorFragment.newInstance(
                    config = AuthenticatedRedirectorFragment.Config(
                        analyticsOrigin = Origin.EVENT_TICKETS,
                        analyticsTarget = Target.ApiProvidedTarget(providerId),
                        uri = uri,
                        requireAuthentication = true,
                        queryParamName = providerName,
                    )
                ).apply {
                    // The qualified this is needed because inside apply, this is the fragment;
                    // popBackStack removes the top entry, which is this transaction unless another
                    // was added after it.
                    onResumeAfterLaunch = { this@MembershipCardAuthenticatedRedirector.fragmentManager.popBackStack() }
                },
            )
            .addToBackStack("AuthenticatedUrlRedirect")
            .commit()
    }
}
