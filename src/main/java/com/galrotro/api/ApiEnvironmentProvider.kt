/*
 * Exposes the active API environment, typed narrowly as the production environment.
 */
package com.galrotro.api

interface ApiEnvironmentProvider {

    val activeEnvironment: ApiEnvironment.Prod
}
