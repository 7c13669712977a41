// Stand-in for Google Play services Analytics (com.google.android.gms.analytics), which no registry here serves: only what the app calls.
package com.google.android.gms.analytics

/** A sink for the library's own log messages. */
public interface Logger {
    public fun verbose(s: String)
    public fun info(s: String)
    public fun warn(s: String)
    public fun error(s: String)
    public fun error(e: Exception)
    public fun getLogLevel(): Int
    public fun setLogLevel(logLevel: Int)
}
