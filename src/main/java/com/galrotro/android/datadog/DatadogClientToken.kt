/*
 * Holds a fixed token string exposed through value; every instance equals every other and shares
 * one constant hash code.
 */
package com.galrotro.android.datadog

class DatadogClientToken {
    val value: String get() = VALUE

    override fun toString(): String = "DatadogClientToken(value=$VALUE)"
    override fun equals(other: Any?): Boolean =
        this === other || other is DatadogClientToken
    override fun hashCode(): Int = 783299637

    companion object {
        private const val VALUE = "DATADOG_CLIENT_TOKEN_PLACEHOLDER"
    }
}
