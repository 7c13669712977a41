package com.galrotro.tracking.data.bridging

/**
 * Declares no members, so implementing it adds no required methods.
 */
interface LoggedOutTracking
