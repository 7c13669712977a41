/*
 * Network error subtype that passes neither a message nor a cause to its base.
 */
package com.dalrira.ballpark.tickets

class InvalidQuery protected constructor(): MLBNetworkError(null, null)
