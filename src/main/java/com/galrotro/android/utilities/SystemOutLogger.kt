/*
 * Writes each log call to standard output as one line of level letter, tag and message, for
 * example "D/Net: started"; a null message prints as "null".
 */
package com.galrotro.android.utilities

import com.galrotro.android.contract.Logger

/**
 * Prints log messages to System.out
 */
class SystemOutLogger : Logger {

    companion object {
        private fun print(logLevel: Char, tag: String, message: String?) {
            println("$logLevel/$tag: $message")
        }
    }

    /**
     * Every call is reported as loggable.
     */
    override fun isLoggable() = true

    override fun d(tag: String, message: String?) {
        print('D', tag, message)
    }

    override fun v(tag: String, message: String?) {
        print('V', tag, message)
    }

    override fun w(tag: String, message: String?) {
        print('W', tag, message)
    }

    override fun i(tag: String, message: String?) {
        print('I', tag, message)
    }

    override fun e(tag: String, message: String?) {
        print('E', tag, message)
    }

    override fun e(tag: String, message: String?, throwable: Throwable?) {
        print('E', tag, message)
        // The stack trace goes to standard error, after the message line on standard output.
        throwable?.printStackTrace()
    }
}
