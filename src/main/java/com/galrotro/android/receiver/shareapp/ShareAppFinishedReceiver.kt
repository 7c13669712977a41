/*
 * Logs a referral share once the system chooser reports which app was picked. Fields are injected
 * only while analytics is still uninitialized.
 */
package com.galrotro.android.receiver.shareapp

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.java.tracker.TsmUserReferSelect
import javax.inject.Inject

public class ShareAppFinishedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var analytics: Analytics

    public override fun onReceive(context: Context, intent: Intent) {
        if (!::analytics.isInitialized) {
            (GalroTroDaggerUtils.getMainComponent(context, null) as MainComponent).inject(this)
        }
        // The chooser adds the chosen component extra only when a target is picked. Without it,
        // this broadcast logs nothing.
        val componentName = intent.getParcelableExtra<ComponentName?>(Intent.EXTRA_CHOSEN_COMPONENT) ?: return

        analytics.logEvent("Referral", "Share")
        // Only the package name of the chosen app is tracked.
        analytics.track(TsmUserReferSelect(componentName.packageName))
    }
}
