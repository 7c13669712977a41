package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

/**
 * Identifies the agent to chat with. [url] is the chat page the view embeds; by default it is
 * derived from [token], and [agentVersion] pins a release when set.
 */
data class AgentConfig(
    val token: String,
    val agentVersion: String? = null,
    val persistence: PersistenceMode = PersistenceMode.MEMORY,
    val url: String = "https://chat.example/agent/$token/mobile",
) : Parcelable {
    override fun describeContents(): Int = 0

    // The order here must match createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(agentVersion)
        parcel.writeInt(persistence.ordinal)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgentConfig> = object : Parcelable.Creator<AgentConfig> {
            override fun createFromParcel(parcel: Parcel): AgentConfig = AgentConfig(
                token = parcel.readString()!!,
                agentVersion = parcel.readString(),
                persistence = PersistenceMode.entries[parcel.readInt()],
                url = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<AgentConfig?> = arrayOfNulls(size)
        }
    }
}
