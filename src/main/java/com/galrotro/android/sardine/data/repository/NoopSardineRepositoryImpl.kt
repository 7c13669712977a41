/*
 * Does-nothing SardineRepository: sessionKey is constant and trackFlowStart and updateUserId have
 * no effect.
 */
package com.galrotro.android.sardine.data.repository

import com.galrotro.android.sardine.core.repository.SardineRepository

class NoopSardineRepositoryImpl : SardineRepository {
    override val sessionKey get() = ""
    fun trackFlowStart(flowName: String): Unit = Unit
    fun updateUserId(userId: String) = Unit
}
