/*
 * Implements Logger by printing each message to standard output as one line made of the level
 * letter, the tag and the message. For example, w("Net", "timeout") prints "W/Net: timeout", and a
 * null message prints as "null". isLoggable always returns true, so callers that check it first
 * never skip a message.
 */
package com.galrotro.android.remotelogger

import com.galrotro.android.contract.Logger

class SystemOutLogger : Logger {
    override fun v(tag: String, s: String?) {
        println('V', tag, s)
    }

    override fun d(tag: String, s: String?) {
        println('D', tag, s)
    }

    override fun i(tag: String, s: String?) {
        println('I', tag, s)
    }

    override fun w(tag: String, s: String?) {
        println('W', tag, s)
    }

    override fun e(tag: String, s: String?) {
        println('E', tag, s)
    }

    override fun e(tag: String, s: String?, throwable: Throwable?) {
        println('E', tag, s)
        // printStackTrace writes to standard error, after the message line, so the two can
        // interleave differently from the order of the calls.
        throwable?.printStackTrace()
    }

    override fun isLoggable(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun println(level: Char, tag: String?, s: String?) {
            System.out.println("$level/$tag: $s")
        }
    }
}
