/*
 * Implements Logger by discarding every message and throwable at every level, and reports false
 * from isLoggable instead of delegating anywhere.
 */
package com.galrotro.android.log

import com.galrotro.android.contract.Logger

class NoopLogger : Logger {

    override fun isLoggable() = false

    override fun v(tag: String, message: String?) = Unit

    override fun d(tag: String, message: String?) = Unit

    override fun i(tag: String, message: String?) = Unit

    override fun w(tag: String, message: String?) = Unit

    override fun e(tag: String, message: String?) = Unit

    override fun e(tag: String, message: String?, throwable: Throwable?) = Unit
}
