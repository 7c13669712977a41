package com.galrotro.android.helpchat.core.model

/**
 * Everything needed to open a native Sierra chat session: the agent configuration, the
 * variables passed to the agent, and optional identity and context values.
 */
data class SierraChatSession(
    val agent: SierraAgentConfig,
    val variables: Map<String, String>,
    val identityToken: String?,
    val openingMessageOrderId: String?,
    val accountId: String?,
)
