/*
 * Encodes a string as UTF-8 form data, so a space becomes a plus sign.
 */
package com.galrotro.android.utilities

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

fun String.urlEncode(): String = try {
    URLEncoder.encode(this, "UTF-8")
} catch (e: UnsupportedEncodingException) {
    URLEncoder.encode(this) // should never happen
}
