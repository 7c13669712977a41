/*
 * Retrofit definition of the event widgets request, parsed into a WidgetsResponse.
 */
package com.galrotro.rally.data.api

import com.galrotro.android.json.Lenient
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

public interface WidgetsApi {
    /**
     * The event id fills the path, and currency and locale travel as headers. Retrofit omits the
     * currency header when its value is null.
     */
    @GET("event_widgets/{eventId}")
    @Lenient
    public suspend fun fetchWidgets(
        @Path("eventId") eventId: Long,
        @Header("X-Sg-Currency-Code") currencyCode: String?,
        @Header("X-Sg-Locale") locale: String,
    ): WidgetsResponse
}
