package ai.sierra.sdk

/**
 * How often the initial user message is sent: once for each chat view, or only once for a
 * conversation however many views show it.
 */
enum class InitialUserMessageFrequency {
    ONCE_PER_CHAT_INSTANCE,
    ONCE_PER_CONVERSATION,
}
