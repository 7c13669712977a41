/*
 * Retrofit endpoints for incentive program status, enrollment and per-event lookup, each addressed
 * by the program key in the path.
 */
package com.galrotro.android.incentiveprogram.data.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

public interface IncentiveProgramApi {

    @GET("crm/incentives/{program_key}/status")
    public suspend fun getStatus(
        @Path("program_key") programKey: String,
    ): IncentiveProgramStatusResponse

    /**
     * Enrollment is a bodiless POST that answers with the updated program status.
     */
    @POST("crm/incentives/{program_key}/enrollment")
    public suspend fun enroll(
        @Path("program_key") programKey: String,
    ): IncentiveProgramStatusResponse

    @GET("crm/incentives/{program_key}/events/{event_id}")
    public suspend fun getEvent(
        @Path("program_key") programKey: String,
        @Path("event_id") eventId: String,
    ): IncentiveProgramEventResponse
}
