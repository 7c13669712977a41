/*
 * Configures the secure entry view just before it is shown, using data read from dataProvider at
 * that moment. It feeds the view's toggle state into the provider's toggleImageChanged relay and
 * turns off full-screen mode. It then sets the barcode token, replaces the foreground bar
 * background, and sends taps on the barcode view to the onClick callback.
 */
package com.galrotro.android.ticket.secureentry

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.msv2.MultiStateViewV2
import com.ticketmaster.presence.GalroTroSecureEntryView

class AndroidSecureEntryFeatureProviderPrepListener(
    private val dataProvider: () -> SecureEntryFeatureProvider.Data,
    private val provider: AndroidSecureEntryFeatureProviderImpl,
    private val onClick: () -> Unit
) : MultiStateViewV2.ViewListener<View>() {

    override fun onBeforeShown(view: View) {
        val data = dataProvider()

        val ticket = data.ticket
        val barcode = ticket?.barcode
        val token = barcode?.value

        val secureEntry = view.findViewById<GalroTroSecureEntryView>(R.id.secure_entry)
        // Without both the view and a barcode value there is nothing to set up, so the view is
        // left as it is.
        if (secureEntry == null || token == null) {
            return
        }

        secureEntry.setListener { provider.toggleImageChanged.accept(SecureEntryFeatureProvider.ToggleImage.fromState(isSecureEntryEnabled = it)) }
        secureEntry.setFullScreenMode(false)
        secureEntry.setToken(token)
        val foreground = secureEntry.findViewById<View>(R.id.foregroundBarView)
        foreground?.background = AppCompatResources.getDrawable(
            secureEntry.context,
            R.drawable.sg_secure_entry_background_override
        )
        secureEntry.findViewById<View>(R.id.pdf417View)?.setOnClickListener {
            onClick()
        }
    }
}
