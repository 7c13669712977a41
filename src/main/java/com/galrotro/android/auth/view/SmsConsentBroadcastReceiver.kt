/*
 * Receives SMS Retriever broadcasts for the user-consent flow and turns them into two callbacks:
 * onConsentIntent with the consent Intent on success, or onTimeout when the wait expires. A
 * success is forwarded only while lifecycleOwner is at least RESUMED and is dropped otherwise.
 */
package com.galrotro.android.auth.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Keeps no state between broadcasts, and each broadcast triggers at most one of the two callbacks.
 */
class SmsConsentBroadcastReceiver(
    public val lifecycleOwner: LifecycleOwner,
    public final val onConsentIntent: Function1<Intent, Unit>,
    public final val onTimeout: () -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            try {
                // Without a Status there is nothing to handle
                val status = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getParcelableExtra overload is used, and older
                    // releases fall back to the deprecated untyped one; the consent intent extra
                    // below is read the same way.
                    intent.getParcelableExtra(
                        SmsRetriever.EXTRA_STATUS,
                        Status::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Status>(SmsRetriever.EXTRA_STATUS)
                }) ?: return

                // Status codes other than SUCCESS and TIMEOUT match no branch, so no callback
                // runs.
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // A broadcast arriving while the owner is paused or stopped is dropped,
                        // not queued; takeIf turns a false check into null, which skips the let.
                        lifecycleOwner
                            .lifecycle
                            .currentState
                            .isAtLeast(Lifecycle.State.RESUMED)
                            .takeIf { it }
                            ?.let {
                                val intentFromExtras =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        intent.getParcelableExtra(
                                            SmsRetriever.EXTRA_CONSENT_INTENT,
                                            Intent::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        intent.getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                                    }

                                // A success broadcast without a consent intent extra triggers no
                                // callback.
                                intentFromExtras?.let { consentIntent ->
                                    onConsentIntent(consentIntent)
                                }
                            }
                    }

                    // Unlike success, a timeout is reported whatever the owner's lifecycle state.
                    CommonStatusCodes.TIMEOUT ->
                        // Waiting for the SMS timed out
                        onTimeout.invoke()
                }
            } catch (e: NullPointerException) {
                // ignore
            }
        }
    }
}
