/*
 * Builds a Retrofit client on top of OkHttp and forwards log uploads to a private service
 * interface. The constructor adds each given interceptor to OkHttp in list order. It then sets the
 * Gson converter, the RxJava call adapter and the endpoint as base URL, and creates the service
 * once. postLogs only delegates, returning the Observable made by the call adapter.
 */
package com.galrotro.android.remotelogger.api

import com.google.gson.Gson
import com.galrotro.android.remotelogger.api.model.RequestLoggerRequest
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

class RemoteLoggerApiImpl(
    interceptors: List<Interceptor>,
    endpoint: String,
    gson: Gson,
) : RemoteLoggerApi {

    private val apiService: RemoteLoggerApiService

    init {
        val okHttpBuilder = OkHttpClient.Builder()
        interceptors.forEach { interceptor -> okHttpBuilder.addInterceptor(interceptor) }

        val retrofit = Retrofit
            .Builder()
            .client(okHttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(endpoint)
            .build()

        this.apiService = retrofit.create(RemoteLoggerApiService::class.java)
    }

    override fun postLogs(body: RequestLoggerRequest) = apiService.postLogs(body)

    private interface RemoteLoggerApiService {

        // The leading slash makes Retrofit resolve this path from the host root, so any path
        // segment in the endpoint is dropped.
        @POST("/logs")
        fun postLogs(@Body body: RequestLoggerRequest): Observable<Void>
    }
}
