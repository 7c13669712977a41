/*
 * Holds the app logger and Zendesk config, and ZendeskLogAppender reads the logger from it.
 */
package com.galrotro.android.support.chat

import com.galrotro.android.contract.Logger
import com.galrotro.android.support.ZendeskConfig

class ZendeskSetupProviderImpl(
    val logger: Logger,
    internal val config: ZendeskConfig
) : ZendeskSetupProvider
