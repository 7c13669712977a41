package com.galrotro.android.contract

/**
 * The app's logging surface, one method per priority; implementations decide where lines go.
 */
interface Logger {

    fun isLoggable(): Boolean

    fun v(tag: String, message: String?)

    fun d(tag: String, message: String?)

    fun i(tag: String, message: String?)

    fun w(tag: String, message: String?)

    fun e(tag: String, message: String?)

    fun e(tag: String, message: String?, throwable: Throwable?)
}
