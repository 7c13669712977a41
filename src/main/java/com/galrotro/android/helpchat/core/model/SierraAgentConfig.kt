package com.galrotro.android.helpchat.core.model

/**
 * Configuration needed by an agent to stand up a native SierraChatSession. The Sierra profile
 * token is fixed; only [target] varies between instances.
 */
class SierraAgentConfig(
    val target: String,
) {
    /**
     * Equality uses only target; hashCode adds a fixed offset to target's hash, so equal configs
     * still get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SierraAgentConfig) return false
        return target == other.target
    }

    // Offset accounts for the fixed profile token's contribution to the hash.
    override fun hashCode(): Int = target.hashCode() + 1744168747

    /**
     * Prints the token's name, not its value.
     */
    override fun toString(): String = "SierraAgentConfig(token=SIERRA_PROFILE_TOKEN, target=$target)"
}
