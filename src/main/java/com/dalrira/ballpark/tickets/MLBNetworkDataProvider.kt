package com.dalrira.ballpark.tickets

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface MLBNetworkDataProvider {

}
