/*
 * Declares the Retrofit endpoints for promo codes as suspend functions: two POST calls submit a
 * code, and two GET calls read campaigns and the user's codes. Paths are relative to the Retrofit
 * base URL. Each call returns the parsed response or throws, and PromoCodeRepositoryImpl turns
 * those exceptions into values.
 */
package com.galrotro.android.promocodes.data.api

import com.galrotro.api.model.codes.CodesRequestBody
import com.galrotro.api.model.codes.CodesResponse
import com.galrotro.api.model.codes.DiscountCodeCampaignsResponse
import com.galrotro.api.model.codes.PromoCodeResponse
import com.galrotro.api.model.codes.UserDiscountCodesResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface PromoCodeApi {
    /**
     * Sends the code as a single URL-encoded form field named discount_code, not as a serialized
     * object.
     */
    @FormUrlEncoded
    @POST("users/discount_codes")
    suspend fun addPromoCode(
        @Field("discount_code") discountCode: String,
    ): PromoCodeResponse

    @GET("users/discount_code_campaigns")
    suspend fun getDiscountCodeCampaigns(): DiscountCodeCampaignsResponse

    @GET("users/discount_codes")
    suspend fun getPromoCodes(): UserDiscountCodesResponse

    /**
     * Unlike addPromoCode, this posts a whole CodesRequestBody to a different path, and Retrofit's
     * configured converter serializes it.
     */
    @POST("codes")
    suspend fun validateAndAddCode(
        @Body codesRequest: CodesRequestBody,
    ): CodesResponse
}
