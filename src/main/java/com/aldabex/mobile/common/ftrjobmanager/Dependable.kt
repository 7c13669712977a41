package com.aldabex.mobile.common.ftrjobmanager

/**
 * Implementations are matched to requirements by the key that getIdentifier returns.
 */
internal interface Dependable {
    /**
     * return identifier that field in dependenciesRequirements is mapped by
     */
    fun getIdentifier(): String

    /**
     * suspends until the requirement described by params is met, then returns the outcome
     */
    suspend fun isSatisfied(params: MutableMap<String, Any?>): Boolean
}
