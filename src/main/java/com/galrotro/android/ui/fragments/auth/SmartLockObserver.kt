/*
 * Reacts to each Status from an observed stream: if it carries a resolution, the fragment launches
 * that intent sender for a result; otherwise, or if the launch throws or the stream errors, the
 * fragment finishes the login. Logging goes through the LoggerObserver2 base under one fixed tag.
 */
package com.galrotro.android.ui.fragments.auth

import android.content.IntentSender
import com.google.android.gms.common.api.Status
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.observer.LoggerObserver2

private class SmartLockObserver(
    val fragment:AuthLoginFragment,
    logger: Logger
) : LoggerObserver2<Status>(
   "AuthLoginFragment",
    logger
) {

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.finishLogin()
    }

    override fun onNext(status: Status) {
        super.onNext(status)
        val resolution = status.resolution
        if (resolution != null) {
            try {
                // The result comes back to the fragment under request code 2; no fill-in intent,
                // flags or options are passed.
                fragment.startIntentSenderForResult(
                    resolution.intentSender,
                    2,
                    null,
                    0,
                    0,
                    0,
                    null
                )
            } catch (e: IntentSender.SendIntentException) {
                fragment.finishLogin()
            }
        } else {
            fragment.finishLogin()
        }
    }
}
