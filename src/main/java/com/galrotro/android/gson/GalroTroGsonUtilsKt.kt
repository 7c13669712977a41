package com.galrotro.android.gson

import retrofit2.HttpException

/**
 * Any failure, including a missing response or error body, yields null. The error body can only be
 * read once.
 */
fun <T> HttpException.getBodyAs(c: Class<T>?): T? {
    return runCatching {
        GalroTroGson.standardGson.fromJson(response()?.errorBody()?.string(), c)
    }.getOrNull()
}
