/*
 * Holds a header action's title and an optional navigation destination.
 */
package com.galrotro.domain.common.model.browse

data class HeaderAction(val title: String, val destination: Destination?)
