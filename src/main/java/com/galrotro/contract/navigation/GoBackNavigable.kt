package com.galrotro.contract.navigation

/**
 * Goes back one screen.
 */
interface GoBackNavigable {
    fun navigateBack()
}
