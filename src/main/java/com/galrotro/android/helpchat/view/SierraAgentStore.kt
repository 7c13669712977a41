package com.galrotro.android.helpchat.view

import ai.sierra.sdk.Agent
import com.galrotro.android.helpchat.core.model.SierraAgentConfig
import dev.zacsweers.metro.Inject

/**
 * Keeps one Sierra [Agent] per [AgentOwner]; the agent is rebuilt only when the owner changes.
 */
@Inject
class SierraAgentStore {
    internal val kept = KeptForOwner<Agent>()

    /**
     * The lock makes check-and-build atomic, so concurrent callers never build two agents. Create
     * runs while the lock is held.
     */
    @Synchronized
    internal fun getOrCreate(
        key: AgentOwner,
        create: (previous: Agent?) -> Agent,
    ): Agent = kept.getOrCreate(owner = key, factory = create)

    /**
     * Identifies the agent an owner needs: the agent config and the account, if any.
     */
    internal data class AgentOwner(
        val agent: SierraAgentConfig,
        val accountId: String?
    )


    object MetroFactory : dev.zacsweers.metro.Provider<SierraAgentStore> {
        override fun invoke(): SierraAgentStore = SierraAgentStore()
    }
}
