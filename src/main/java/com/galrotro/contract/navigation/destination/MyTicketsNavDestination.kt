/*
 * A shared navigation target whose only option, clearTop, defaults to true.
 */
package com.galrotro.contract.navigation.destination

data class MyTicketsNavDestination(
    val clearTop: Boolean = true,
) : SharedDestination
