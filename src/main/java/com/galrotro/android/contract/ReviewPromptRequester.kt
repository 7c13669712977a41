package com.galrotro.android.contract

/**
 * Declares no members, so implementations are told apart only by type.
 */
interface ReviewPromptRequester
