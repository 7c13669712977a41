package com.galrotro.parties.presentation

/**
 * Declares no members, so implementing it adds no obligations.
 */
internal interface SharePartyEffectsProvider
