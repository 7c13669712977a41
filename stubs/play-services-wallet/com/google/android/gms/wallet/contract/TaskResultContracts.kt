// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

/** Activity-result contracts for wallet tasks. */
public object TaskResultContracts {

    /**
     * Turns a payment-data task into its result. Without a wallet service there is never a
     * resolution screen to show, so every launch answers at once from the task itself.
     */
    public class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {

        override fun getSynchronousResult(context: Context, input: Task<PaymentData>): SynchronousResult<ApiTaskResult<PaymentData>> =
            SynchronousResult(fromTask(input))

        /** Never used: every launch is answered synchronously. */
        override fun createIntent(context: Context, input: Task<PaymentData>): Intent = Intent()

        override fun parseResult(resultCode: Int, intent: Intent?): ApiTaskResult<PaymentData> = when (resultCode) {
            Activity.RESULT_OK -> ApiTaskResult(intent?.let(PaymentData::getFromIntent), Status.RESULT_SUCCESS)
            Activity.RESULT_CANCELED -> ApiTaskResult(null, Status.RESULT_CANCELED)
            else -> {
                @Suppress("DEPRECATION")
                val status = intent?.getParcelableExtra<Status>(AutoResolveHelper.EXTRA_STATUS)
                ApiTaskResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
            }
        }

        private fun fromTask(task: Task<PaymentData>): ApiTaskResult<PaymentData> = when {
            !task.isComplete -> ApiTaskResult(null, Status.RESULT_INTERNAL_ERROR)
            task.isCanceled -> ApiTaskResult(null, Status.RESULT_CANCELED)
            task.isSuccessful -> ApiTaskResult(task.result, Status.RESULT_SUCCESS)
            else -> ApiTaskResult(null, (task.exception as? ApiException)?.status ?: Status.RESULT_INTERNAL_ERROR)
        }
    }
}
