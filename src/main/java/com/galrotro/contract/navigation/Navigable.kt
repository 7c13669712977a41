package com.galrotro.contract.navigation

/**
 * Marks a navigation contract. Has no members, so implementing it requires nothing.
 */
interface Navigable
