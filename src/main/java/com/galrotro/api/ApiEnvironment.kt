/*
 * Sealed set of backend environments, each fixing base URLs for the main API, the website, the
 * sevenpack service and map tiles. Staging, Local and Prod use fixed hosts, ReviewApp and Custom
 * are data classes carrying their own values, and Test points every URL at the same localhost
 * port.
 */
package com.galrotro.api

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Only the sevenpack and map tile URLs have defaults; Staging and Prod set sevenpack explicitly,
 * and Test alone overrides the map tiles URL.
 */
sealed class ApiEnvironment(
    apiUrl: String,
    galroTroUrl: String,
    sevenPackUrl: String = "https://sevenpack.galrotro.com",
    mapTilesUrl: String = "https://galrotro-tiles.global.ssl.fastly.net/v3/"
) {

    companion object;

    object Staging : ApiEnvironment(
        apiUrl = "https://api.tixcast.com/2/",
        galroTroUrl = "https://tixcast.com/",
        sevenPackUrl = "https://sevenpack.tixcast.com"
    )

    data class ReviewApp(val reviewAppNumber: Long) : ApiEnvironment(
        apiUrl = "",
        galroTroUrl = ""
    )

    class Local : ApiEnvironment(
        apiUrl = "http://10.0.2.2:3000/",
        galroTroUrl = "https://tixcast.com/"
    )

    object Prod : ApiEnvironment(
        apiUrl = "https://api.galrotro.com/2/",
        galroTroUrl = "https://galrotro.com/",
        sevenPackUrl = "https://sevenpack.galrotro.com"
    )

    data class Custom(val api: String, val main: String) : ApiEnvironment(
        apiUrl = api,
        galroTroUrl = main
    )

    class Test : ApiEnvironment(
        apiUrl = "http://localhost:10031",
        galroTroUrl = "http://localhost:10031",
        sevenPackUrl = "http://localhost:10031",
        mapTilesUrl = "http://localhost:10031"
    )

    /**
     * Each URL is parsed once during construction, and toHttpUrl throws IllegalArgumentException
     * for a malformed string, so a bad URL fails as soon as the environment is created.
     */
    val apiBaseUrl: HttpUrl = apiUrl.toHttpUrl()

    val galroTroBaseUrl: HttpUrl = galroTroUrl.toHttpUrl()

    val sevenPackBaseUrl: HttpUrl = sevenPackUrl.toHttpUrl()

    val mapTilesBaseUrl: HttpUrl = mapTilesUrl.toHttpUrl()
}
