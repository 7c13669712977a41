package ai.sierra.sdk

/**
 * Where a conversation is kept between chat views: nowhere, in memory for the agent's lifetime,
 * or on disk across app restarts (which needs a context).
 */
enum class PersistenceMode {
    NONE,
    MEMORY,
    DISK,
}
