package com.galrotro.contract.navigation.destination

/**
 * The IncentiveProgramDetails destination; args is the screen the user came from.
 */
public data class IncentiveProgramDetailsNavDestination(
    public val args: Origin,
) : AppDestination {

    public enum class Origin {
        BROWSE,
        ACCOUNT_CREDIT,
        ORDER_CONFIRMATION,
    }
}
