package ai.sierra.sdk

class Agent(config: AgentConfig) {
    val config = config
    val storage: ConversationStorage

    init {
        val mode = config.persistence
        // Storage below is built with a null context, so DISK mode is rejected; require throws
        // IllegalArgumentException.
        require(mode != PersistenceMode.DISK) {
            "Context is required for PersistenceMode.DISK. Either provide applicationContext, or use PersistenceMode.MEMORY or PersistenceMode.NONE."
        }
        // The token, scoped with "sierra_chat_", is used as the prefKey.
        val prefKey = "sierra_chat_" + config.token
        storage = ConversationStorage(mode, prefKey, null)
    }

    /** Forgets the saved conversation, so the next chat view starts a new one. */
    fun resetConversation() {
        storage.clear()
    }
}
