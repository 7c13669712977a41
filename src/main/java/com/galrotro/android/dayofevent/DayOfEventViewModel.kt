/*
 * As a ViewModel it survives configuration changes, holding pending routes and a pending deeplink
 * result as Compose state that recomposes readers when reassigned.
 */
package com.galrotro.android.dayofevent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.galrotro.android.dayofevent.deeplink.DayOfEventDeeplinkResult

internal class DayOfEventViewModel : ViewModel() {
    var pendingRoutes by mutableStateOf(emptyList<Any>())
    var pendingDeeplinkResult by mutableStateOf<DayOfEventDeeplinkResult?>(null)
}
