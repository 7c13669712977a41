// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.internal.utils

import java.io.PrintWriter
import java.io.StringWriter

/** The full printed stack trace of this throwable, causes included. */
public fun Throwable.loggableStackTrace(): String {
    val writer = StringWriter()
    PrintWriter(writer).use { printStackTrace(it) }
    return writer.toString()
}
