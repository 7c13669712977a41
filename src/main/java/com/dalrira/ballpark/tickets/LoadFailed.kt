/*
 * Network error subtype that hands its message and cause straight to the base.
 */
package com.dalrira.ballpark.tickets

class LoadFailed(s: String?, e: Throwable?) : MLBNetworkError(s,e)
