/*
 * Parses an HttpException's error body into c with GalroTroGson; a missing body or any thrown
 * failure gives null.
 */
package com.galrotro.android.gson

import com.galrotro.api.gson.GalroTroGson
import retrofit2.HttpException

fun <T> HttpException.getBodyAs(c: Class<T>?): T? {
    return runCatching {
        GalroTroGson.INSTANCE.standardGson.fromJson(response()?.errorBody()?.string(), c)
    }.getOrNull()
}
