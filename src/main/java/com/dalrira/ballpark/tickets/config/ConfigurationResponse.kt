/*
 * Serializable configuration record with a name, a Fields value, and creation and update times
 * kept as strings.
 */
package com.dalrira.ballpark.tickets.config

import kotlinx.serialization.Serializable

@Serializable
data class ConfigurationResponse(val name: String, val fields: Fields, val createTime: String, val updateTime: String)
