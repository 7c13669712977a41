/*
 * Overrides the library Geocoder's request so that each lookup is a blocking OkHttp GET, timed
 * through Firebase Performance, whose reply body is parsed with the Gson passed in.
 */
package com.galrotro.android.location.geocoder

import com.google.code.geocoder.Geocoder
import com.google.code.geocoder.model.GeocodeResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * [Geocoder] that performs its requests with OkHttp.
 */
class OkHttpGeocoder(builderInitializer: (GsonBuilder) -> Gson) : Geocoder(builderInitializer) {
    private val mOkHttpClient: OkHttpClient

    init {
        this.mOkHttpClient = OkHttpClient()
    }

    @Throws(IOException::class)
    override fun request(gson: Gson, url: String): GeocodeResponse {
        val request = Request.Builder().url(url).get().build()

        val call = mOkHttpClient.newCall(request)
        val response = FirebasePerfOkHttpClient.execute(call)
        // A null body makes the !! throw. Malformed JSON makes Gson throw JsonSyntaxException, so
        // neither case surfaces as an IOException.
        return gson.fromJson<Any>(response.body()!!.string(), GeocodeResponse::class.java) as GeocodeResponse
    }
}
