/*
 * Retrofit call that PUTs one acknowledgement request as the body to devices/live_activities.
 */
package com.galrotro.notification.data.api

import retrofit2.http.Body
import retrofit2.http.PUT

public interface LiveUpdatesApi {
    @PUT("devices/live_activities")
    public suspend fun acknowledge(@Body request: LiveUpdateAcknowledgementRequest)
}
