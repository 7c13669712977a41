// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task

/** Delivers a wallet task's outcome to an activity's onActivityResult. */
public object AutoResolveHelper {
    public const val RESULT_ERROR: Int = 1
    public const val EXTRA_STATUS: String = "com.google.android.gms.common.api.AutoResolveHelper.status"

    /**
     * When [task] completes, [activity] receives [requestCode] with RESULT_OK and the payment data,
     * RESULT_CANCELED, or RESULT_ERROR with the failure's status under [EXTRA_STATUS].
     */
    @JvmStatic
    public fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val data = Intent()
            val resultCode = when {
                done.isCanceled -> Activity.RESULT_CANCELED
                done.isSuccessful -> {
                    val result = done.result
                    if (result is PaymentData) data.putExtra(PaymentData.EXTRA_PAYMENT_DATA, result)
                    Activity.RESULT_OK
                }
                else -> {
                    val status = (done.exception as? ApiException)?.status ?: Status.RESULT_INTERNAL_ERROR
                    data.putExtra(EXTRA_STATUS, status)
                    RESULT_ERROR
                }
            }
            if (activity.isFinishing) return@addOnCompleteListener
            val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            try {
                activity.createPendingResult(requestCode, data, flags).send(resultCode)
            } catch (e: PendingIntent.CanceledException) {
                // The activity is gone; nobody is waiting for the result.
            }
        }
    }
}
