/*
 * Retrofit declaration of a POST that sends a purchase report body and completes with no value
 * through an RxJava Completable.
 */
package com.galrotro.venue.commerce.android.retrofit

import com.galrotro.venue.commerce.api.galrotro.ReportClientPurchaseRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface CyneTorReportClientPurchaseApi {

    @POST("cynetor/report_client_purchase")
    fun reportClientPurchase(@Body body: ReportClientPurchaseRequest): Completable

}
