/*
 * Adapts a plain lambda to AppInitializable and keeps an optional stack frame that toString
 * reports.
 */
package com.galrotro.android.contract

import android.app.Application

/**
 * A callback wrapped into an [AppInitializable], with easier identification via [StackTraceElement]
 */
class AppInitializableCallback(
    val callback: (Application) -> Unit,
    val caller: StackTraceElement?
) : AppInitializable {
    override fun initialize(application: Application) {
        callback.invoke(application)
    }

    override fun toString(): String {
        // With no frame, toString falls back to the default string. Otherwise it prints something
        // like com.x.Foo#setUp (Foo.kt:42).
        val element = caller ?: return super.toString()
        return "${element.className}#${element.methodName} (${element.fileName}:${element.lineNumber})"
    }
}
