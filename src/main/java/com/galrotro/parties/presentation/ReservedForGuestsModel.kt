package com.galrotro.parties.presentation

sealed interface ReservedForGuestsModel {
    /**
     * @property value - number of spots reserved for guests
     */
    data class Data(val value: Int) : ReservedForGuestsModel

    /**
     * Empty carries no count, so it is distinct from Data(0).
     */
    data object Empty : ReservedForGuestsModel
}
