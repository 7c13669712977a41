package com.galrotro.contract.navigation

/**
 * Callers supply only the alert message and email address.
 */
interface AuthNavigable {
    /**
     * Navigates to auth flow.
     */
    fun navigateToAuth(message: String, emailAddress: String)
}
