package com.galrotro.android.support.chat

/**
 * Collection of info about a particular chat request
 */
data class ChatStartInfo(
    /**
     * Pre-filled Notes container
     */
    val zendeskNotes: String? = null,

    /**
     * Zendesk Chat routing tags
     */
    val zendeskChatTags: List<String>? = null
)
