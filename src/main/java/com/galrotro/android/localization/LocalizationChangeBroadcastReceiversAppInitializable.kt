/*
 * At app startup, registers each supplied ChangeBroadcastReceiver on the application context with
 * that receiver's own filter, marked exported.
 */
package com.galrotro.android.localization

import android.app.Application
import androidx.core.content.ContextCompat
import com.galrotro.android.contract.initializable.AppInitializable

class LocalizationChangeBroadcastReceiversAppInitializable(
    private val changeBroadcastReceivers: List<ChangeBroadcastReceiver<*>>
) : AppInitializable {
    override fun invoke(app: Application) {
        changeBroadcastReceivers.forEach {
            ContextCompat.registerReceiver(app, it, it.filter, ContextCompat.RECEIVER_EXPORTED)
        }
    }
}
