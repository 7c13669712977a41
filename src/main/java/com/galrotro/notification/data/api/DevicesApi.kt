/*
 * Retrofit definition of device registration: one form-encoded PUT to the devices path that sends
 * identity, push token, optional start token and location, and device and build details.
 */
package com.galrotro.notification.data.api

import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.domain.common.identifier.DeviceUserId
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT
import retrofit2.http.Query

public interface DevicesApi {
    /**
     * Retrofit omits null values from the form body, so ifa, live_activity_start_token and the
     * location coordinates are sent only when present.
     */
    @FormUrlEncoded
    @PUT("devices")
    public suspend fun upsertDevice(
        @Field("ifa") advertisingId: String?,
        @Field("ifv") deviceUserId: DeviceUserId,
        @Field("aps_environment") apsEnvironment: String,
        @Field("aps_device_token") pushToken: String,
        @Field("live_activity_start_token") liveUpdateStartToken: String?,
        @Field("location.lat") lat: Double?,
        @Field("location.lon") lon: Double?,
        @Field("device_type") deviceType: String,
        @Field("device_model") deviceModel: String,
        @Field("device_marketing_name") deviceMarketingName: String,
        @Field("device_os") deviceOs: String,
        @Field("iterable_sdk_version") iterableSdkVersion: String,
        @Field("v") applicationVersion: BuildVersion,
        // Sent as a query parameter rather than a form field
        @Query("notifications_enabled") notificationsEnabled: Boolean,
    )
}
