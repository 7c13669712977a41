package com.galrotro.android.utilities

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * This is form encoding, so a space becomes "+" and not "%20".
 */
internal fun urlEncode(string: String): String = try {
    URLEncoder.encode(string, "UTF-8")
} catch (e: UnsupportedEncodingException) {
    URLEncoder.encode(string) // should never happen
}
