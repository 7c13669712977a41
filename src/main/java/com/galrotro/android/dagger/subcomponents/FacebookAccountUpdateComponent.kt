/*
 * Injects a FacebookAccountUpdateActivity and, by extending
 * AuthenticatedRedirectorFragment.Injector, also takes on every method that injector interface
 * declares.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.facebookaccountupdate.FacebookAccountUpdateActivity

interface FacebookAccountUpdateComponent : AuthenticatedRedirectorFragment.Injector {
    fun inject(activity: FacebookAccountUpdateActivity)
}
