package com.galrotro.android.messaging

import com.galrotro.android.messaging.message.MarketplaceMessageRouter

/**
 * Adds no members; every routed stream comes from MarketplaceMessageRouter.
 */
interface MessagingRouter : MarketplaceMessageRouter
