package com.galrotro.contract.navigation.destination

/**
 * Navigation destination for the MLB tickets carousel screen.
 */
public data class MlbTicketsCarouselNavDestination(
    val args: MlbTicketsCarouselNavDestinationArgs,
) : AppDestination
