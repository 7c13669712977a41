package com.galrotro.android.log

/**
 * Tags are matched exactly. Logs with these tags still reach the crash reporter log.
 */
internal object ApiLogTags {
    // Logs with these tags are not forwarded to the observability reporter
    val notForwarded = setOf(
        "GalroTroApi",
        "GalroTroApiMaps",
        "CurlLoggingInterceptorImpl",
    )
}
