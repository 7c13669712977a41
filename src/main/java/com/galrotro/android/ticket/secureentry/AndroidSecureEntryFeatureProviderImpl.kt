package com.galrotro.android.ticket.secureentry

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider

class AndroidSecureEntryFeatureProviderImpl(private val crashReporter: CrashReporter) : SecureEntryFeatureProvider {

    /**
     * BehaviorRelay replays the latest value reported by GalroTroSecureEntryView's listener to
     * each new subscriber.
     */
    val toggleImageChanged = BehaviorRelay.create<Any>()

    val toggleClickedRelay = BehaviorRelay.create<Any>()
}
