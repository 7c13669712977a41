// Stand-in for the Datadog Android SDK tracer (com.datadog.trace), which no registry here serves: only what the app calls.
package com.datadog.trace.api.internal.util

/** Hex formatting of ids. */
public object LongStringUtils {
    /** [value] as lower-case hex, left-padded with zeros to [size] digits (longer values are kept whole). */
    @JvmStatic
    public fun toHexStringPadded(size: Int, value: Long): String = java.lang.Long.toHexString(value).padStart(size, '0')
}
