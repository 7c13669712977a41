/*
 * Holds an optional version string, which stays null until a caller sets it.
 */
package com.dalrira.ballpark.tickets.config

class RemoteConfigurationDataSourceBuilder {
    var version: String? = null
}
