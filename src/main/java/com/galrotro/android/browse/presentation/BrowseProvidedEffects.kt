/*
 * Declares the side effects the Browse screen can request from its host: opening location and
 * date-range pickers, and navigating to events, deep links, performers, venues, lists, login and
 * other screens. Each method only builds a suspend function that runs in a CoroutineScope and
 * receives a dispatch callback for Message values, so nothing happens until that function is
 * invoked.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

public interface BrowseProvidedEffects : ProvidedEffects {
    /**
     * Every method shares this return type. The returned block may call the callback to send
     * Messages back, and its Any? result is not typed further.
     */
    public fun showLocationPicker(): suspend CoroutineScope.((Message) -> Unit) -> Any?

    public fun showDateRangePicker(
        startMillis: Long?,
        endMillis: Long?,
    ): suspend CoroutineScope.((Message) -> Unit) -> Any?

    public fun navigateToEvent(eventId: String): suspend CoroutineScope.((Message) -> Unit) -> Any?

    public fun navigateToDeepLink(url: String): suspend CoroutineScope.((Message) -> Unit) -> Any?

    public fun navigateToIncentiveProgramDetails(): suspend CoroutineScope.((Message) -> Unit) -> Any?

    public fun navigateToLogin(): suspend CoroutineScope.((Message) -> Unit) -> Any?

    public fun navigateToPerformer(performerId: Long): suspend CoroutineScope.((Message) -> Unit) -> Any?

    public fun navigateToVenue(venueId: Long): suspend CoroutineScope.((Message) -> Unit) -> Any?

    public fun navigateToBrowseList(
        title: String,
        query: BrowseListQuery,
        cityLocation: BrowseCityLocation?,
        dateFilter: DateFilter,
    ): suspend CoroutineScope.((Message) -> Unit) -> Any?

    public fun navigateToNotificationHub(): suspend CoroutineScope.((Message) -> Unit) -> Any?
}
