package com.galrotro.android.utilities

import android.app.Application
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

/**
 * Expires every cookie stored for the given domain.
 */
fun clearCookiesForDomain(application: Application, domain: String) {
    // Flushes pending cookie changes before the current cookies are read.
    CookieSyncManager.createInstance(application).sync()
    val cookieManager = CookieManager.getInstance()
    val cookie = cookieManager.getCookie(domain)
    if (cookie != null) {
        val splitCookies = cookie.split(";")
        for (item in splitCookies) {
            // Only the name before "=" is kept. Each cookie is rewritten with an empty value and a
            // past expiry, so removeExpiredCookie drops it.
            val cookieParts = item.split("=")
            if (cookieParts.isNotEmpty()) {
                cookieManager.setCookie(domain, cookieParts[0].trim() + "=;expires=Sat, 1 Jan 2000 00:00:01 UTC;")
            }
        }
        cookieManager.removeExpiredCookie()
    }
}

/**
 * Static entry point for Java and for Kotlin callers that name the utility class.
 */
object WebViewUtils {
    @JvmStatic
    fun clearCookiesForDomain(application: Application, domain: String) =
        com.galrotro.android.utilities.clearCookiesForDomain(application, domain)
}
