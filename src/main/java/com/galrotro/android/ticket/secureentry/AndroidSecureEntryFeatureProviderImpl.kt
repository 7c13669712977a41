package com.galrotro.android.ticket.secureentry

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider

class AndroidSecureEntryFeatureProviderImpl(private val crashReporter: CrashReporter) : SecureEntryFeatureProvider {

    /**
     * BehaviorRelay replays the latest value reported by GalroTroSecureEntryView's listener to
     * each new subscriber.
     */
    override val toggleImageChanged = BehaviorRelay.create<SecureEntryFeatureProvider.ToggleImage>()

    val toggleClickedRelay = BehaviorRelay.create<Boolean>()

    override val layoutRes: Int = R.layout.sge_tickets_event_tickets_msv_secure_entry

    // The secure entry view ships with the app, so this implementation always handles it.
    override fun getCanHandleSecureEntry(): Boolean = true

    override fun onToggleClicked() {
        toggleClickedRelay.accept(toggleClickedRelay.value != true)
    }

    override fun prep(ticket: EventTicketMsv, dataProvider: () -> SecureEntryFeatureProvider.Data, onPrepared: () -> Unit) {
        ticket.warmUp(layoutRes, AndroidSecureEntryFeatureProviderPrepListener(dataProvider, this, onPrepared))
    }

    override fun reattach(ticket: EventTicketMsv) {
        ticket.rebind(layoutRes)
    }
}
