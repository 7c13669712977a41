/*
 * Bundles an agent's configuration, controller options and an optional conversation state string
 * into one Parcelable value. Equality and hashing cover all three fields, and parceling hands off
 * to the nested types' own writers and CREATOR readers.
 */
package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

class AgentChatFragmentArgs(
    val agentConfig: AgentConfig,
    val options: AgentChatControllerOptions,
    val conversationState: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentChatFragmentArgs> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgentChatFragmentArgs) return false
        if (this.agentConfig != other.agentConfig) return false
        if (this.options != other.options) return false
        if (this.conversationState != other.conversationState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = agentConfig.hashCode()
        result = 31 * result + options.hashCode()
        // A null conversation state adds 0 before the final fold, so the hash is still defined
        // when no state is saved.
        result = 31 * result + (conversationState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AgentChatFragmentArgs(" +
            "agentConfig=$agentConfig, " +
            "options=$options, " +
            "conversationState=$conversationState)"

    /**
     * Fields are written as config, then options, then the nullable string, which is the order
     * Creator reads them back; changing either side alone breaks decoding.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        agentConfig.writeToParcel(dest, flags)
        options.writeToParcel(dest, flags)
        dest.writeString(conversationState)
    }

    private class Creator : Parcelable.Creator<AgentChatFragmentArgs> {
        override fun createFromParcel(source: Parcel): AgentChatFragmentArgs = AgentChatFragmentArgs(
            agentConfig = AgentConfig.CREATOR.createFromParcel(source),
            options = AgentChatControllerOptions.CREATOR.createFromParcel(source),
            conversationState = source.readString(),
        )

        override fun newArray(size: Int): Array<AgentChatFragmentArgs?> = arrayOfNulls(size)
    }
}
