package com.galrotro.contract.navigation

/**
 * Has no members, so implementing it requires nothing.
 */
interface GoBackNavigable
