// Stand-in for the Datadog Android SDK tracer (com.datadog.trace), which no registry here serves: only what the app calls.
package com.datadog.trace.api

/** A 128-bit trace id as two 64-bit halves. */
public class DDTraceId(private val high: Long, private val low: Long) {
    /** The low 64 bits. */
    public fun toLong(): Long = low

    public fun toHighOrderLong(): Long = high

    /** 32 lower-case hex digits. */
    public fun toHexString(): String = String.format("%016x%016x", high, low)

    override fun equals(other: Any?): Boolean = other is DDTraceId && other.high == high && other.low == low

    override fun hashCode(): Int = (high xor low).hashCode()

    override fun toString(): String = java.lang.Long.toUnsignedString(low)
}
