package com.galrotro.spreedly

import android.util.Base64

/**
 * Android's Base64 over the UTF-8 bytes, on one line, as a header value must be.
 */
public class DefaultBase64Converter : Base64Converter {
  override fun encode(value: String): String =
    Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
