/*
 * Implements LegacyWidgetsApi by fetching widgets for an event through WidgetsApiService, always
 * with the version string "2". It then stamps the requested eventId onto the response and removes
 * null entries from its widget list.
 */
package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.dayofevent.repository.widgets.LegacyWidgetsApi
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import io.reactivex.Single

internal class WidgetsApiImpl(
    private val api: WidgetsApiService
) : LegacyWidgetsApi {
    override fun response(
        eventId: String,
        version: Long?
    ): Single<WidgetsResponse> {
        return api.widgets(eventId, "2")
            .map {
                // Attach the requested event id to the response
                it.copy(eventId = eventId)
            }
            .map {
                // Null entries are dropped, so callers get only non-null widgets. An empty list
                // stays empty.
                val filteredWidgets = it.widgets.filterNotNull()
                it.copy(widgets = filteredWidgets)
            }
    }
}
