/*
 * Turns an accept or decline tap on a transfer notification into background work. The broadcast's
 * action, id and parcelled Transfer are read, and a matching action enqueues a one-time request
 * for TransferAcceptWorker or TransferDeclineWorker that carries the transfer as JSON. Any other
 * action does nothing.
 */
package com.galrotro.android.transfers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.impl.WorkManagerImpl

import com.galrotro.android.json.GalroTroJson
import com.galrotro.domain.common.model.transfers.Transfer

class TransferActionReceiver : BroadcastReceiver() {

    @Suppress("CyclomaticComplexMethod")
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val serializer = GalroTroJson.serializer
        val action = intent.getStringExtra("com.galrotro.android.extraKeys.TRANSFER_ACTION")
        // -1 marks a missing id, which the check below rejects.
        val transferId = intent.getLongExtra("com.galrotro.android.extraKeys.TRANSFER_ID", -1)
        // API 33 adds the typed getParcelableExtra; older versions fall back to the deprecated
        // untyped one.
        val transfer = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("com.galrotro.android.extraKeys.TRANSFER", Transfer::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Transfer>("com.galrotro.android.extraKeys.TRANSFER")
        }

        // A missing transfer extra throws NullPointerException here, before the action and id are
        // checked.
        transfer!!

        // Returns on a null or empty action or a negative id.
        if (TextUtils.isEmpty(action) || transferId < 0) return

        when (action) {
            "com.galrotro.android.actions.TRANSFER_ACCEPT" -> {
                // Expedited so the accept starts promptly; once the app's expedited quota is used
                // up, the request runs as ordinary work instead of being dropped.
                val request = OneTimeWorkRequest.Builder(
                    TransferAcceptWorker::class.java
                ).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setInputData(
                        Data.Builder()
                            .putLong("com.galrotro.android.extraKeys.TRANSFER_ID", transfer.id)
                            .putString("com.galrotro.android.extraKeys.TRANSFER", serializer.encodeToString(Transfer.serializer(), transfer))
                            .build()
                    )
                    .build()

                WorkManagerImpl.getInstance(context).enqueue(request)
            }

            "com.galrotro.android.actions.TRANSFER_DECLINE" -> {
                // Built the same way as the accept request. The input uses transfer.id rather than
                // the transferId extra, and carries the Transfer as JSON because Data holds only
                // primitives and strings.
                val request = OneTimeWorkRequest.Builder(
                    TransferDeclineWorker::class.java
                ).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setInputData(
                        Data.Builder()
                            .putLong("com.galrotro.android.extraKeys.TRANSFER_ID", transfer.id)
                            .putString("com.galrotro.android.extraKeys.TRANSFER", serializer.encodeToString(Transfer.serializer(), transfer))
                            .build()
                    )
                    .build()

                WorkManagerImpl.getInstance(context).enqueue(request)
            }
        }
    }
}
