/*
 * Helpers that shorten dotted class names and trace a function under its caller's name.
 */
@file:JvmName("PerformanceTrackerKt")

package com.galrotro.android.profiling

/**
 * Segments over 12 characters keep their first 8: "com.verylongpackage.Feed" becomes
 * "com.verylong.Feed".
 */
fun String.getShortenedClassName(): String {
    return split('.')
        .joinToString(".") { part ->
            if (part.length > 12) {
                part.substring(0, 8)
            } else {
                part
            }
        }
}

internal fun PerformanceTracker.traceFunction(block: PerformanceTracker.Tracer.() -> Any?) {
    // Element 1 of the stack trace is the caller of traceFunction.
    val callerInfo = RuntimeException().stackTrace[1]
    // For "com.app.FeedScreen" and method "load" this gives "FeedScreen#load"; first throws if the
    // name has no capital.
    val className = callerInfo.className.first { it in 'A'..'Z' }.let { shortClassAndMethod ->
        val shortClassName = shortClassAndMethod.toString() + callerInfo.className.substringAfter(shortClassAndMethod)
        shortClassName + "#" + callerInfo.methodName
    }

    (this as FirebasePerformancePerformanceTracker).trace(className, block)
}
