/*
 * Holds the latest PresalesData in a relay that replays it to each new subscriber.
 */
package com.galrotro.android.event.presales

import androidx.lifecycle.ViewModel

import com.jakewharton.rxrelay2.BehaviorRelay

internal class PresalesFragmentStateViewModel : ViewModel() {
    val dataRelay: BehaviorRelay<PresalesData> = BehaviorRelay.create()
}
