package com.galrotro.android.messaging.message

/**
 * Declares no members, so implementing it adds no required code.
 */
interface MarketplaceMessageRouter
