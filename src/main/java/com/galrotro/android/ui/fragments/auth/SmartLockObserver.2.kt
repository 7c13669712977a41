package com.galrotro.android.ui.fragments.auth

import android.content.IntentSender

import com.google.android.gms.common.api.Status
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.observer.SingleLoggerObserver

/**
 * Both terminal callbacks end in finishAuth, except when a resolution screen launches. Its result
 * then reaches finishAuth through onActivityResult.
 */
internal class SmartLockObserver(
    private val fragment: AuthSignupFragment,
    logger: Logger
) : SingleLoggerObserver<Status>(
    "AuthSignupFragment",
    logger,
) {

    override fun onError(e: Throwable) {
        super.onError(e)
        fragment.finishAuth()
    }

    override fun onSuccess(status: Status) {
        super.onSuccess(status)

        val resolution = status.resolution
        if (resolution != null) {
            try {
                // The user is asked to confirm the save. The result returns with
                // REQUEST_CODE_SMART_LOCK.
                fragment.startIntentSenderForResult(resolution.intentSender, REQUEST_CODE_SMART_LOCK, null, 0, 0, 0, null)
            } catch (e: IntentSender.SendIntentException) {
                fragment.finishAuth()
            }
        } else {
            fragment.finishAuth()
        }
    }
}
