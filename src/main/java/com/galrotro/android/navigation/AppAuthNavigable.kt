/*
 * Implements AuthNavigable by deferring an activity launch through a queue. navigateToAuth posts a
 * block to activityNavigationQueue, and when the queue runs that block with an Activity, the block
 * builds an auth intent from AuthNavDestination.Args and starts it. Every origin field is fixed to
 * CHECKOUT and both transfer flags are true, so only message and emailAddress change from call to
 * call.
 */
package com.galrotro.android.navigation

import android.app.Activity
import com.galrotro.android.getAuthIntent
import com.galrotro.contract.navigation.AuthNavigable
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

class AppAuthNavigable(
    val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
) : AuthNavigable {
    override fun navigateToAuth(message: String, emailAddress: String) {
        // The intent is built inside the posted block so that the Activity the queue passes in
        // serves as both the intent's context and the launcher.
        activityNavigationQueue.post {
            it.startActivity(
                getAuthIntent(
                    context = it,
                    args = AuthNavDestination.Args(
                        tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.CHECKOUT,
                        authOrigin = TsmEnumUserAuthUiOrigin.CHECKOUT,
                        tsmEnumUserLoginSplashUiOrigin = TsmEnumUserLoginSplashUiOrigin.CHECKOUT,
                        tsmEnumUserRegisterUiOrigin = TsmEnumUserRegisterUiOrigin.CHECKOUT,
                        googleSmartlockOrigin = TsmEnumUserLoginSmartlockUiOrigin.CHECKOUT,
                        message = message,
                        isTransferTickets = true,
                        isShowTransferTitle = true,
                        emailAddress = emailAddress,
                    ),
                ),
            )
        }
    }
}
