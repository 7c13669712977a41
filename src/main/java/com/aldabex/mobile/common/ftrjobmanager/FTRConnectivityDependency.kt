/*
 * Provides the connectivity requirement. The builder extension stores a timeout under the same
 * identifier, and isSatisfied waits on ConnectivityDetector with that timeout, or without a limit
 * when it is null.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ConnectivityDetector

internal class FTRConnectivityDependency: Dependable {

    private val connectivityDetector = ConnectivityDetector

    override fun getIdentifier(): String {
        return "connectivity_dependency"
    }

    override suspend fun isSatisfied(params: MutableMap<String, Any?>): Boolean {
        val timeout: Long? by params

        // The delegated property cannot be smart-cast, hence the !!; a missing timeout key throws.
        return if (timeout != null) connectivityDetector.await(timeout!!) else connectivityDetector.awaitIndefinitely()
    }
}

fun FTRJobOptions.Builder<*>.setRequireConnectivity(maxTimeout: Long?){
    val dependencyRequirement = FTRJobOptions.DependencyRequirement("connectivity_dependency", mapOf("timeout" to maxTimeout))
    dependenciesRequirements["connectivity_dependency"] = dependencyRequirement
}
