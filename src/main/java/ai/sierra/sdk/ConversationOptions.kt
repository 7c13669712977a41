package ai.sierra.sdk

import android.os.Parcel
import android.os.Parcelable

/**
 * Values handed to the agent when a conversation starts: free-form [variables] and
 * [authentication] secrets such as an identity token, both keyed by name.
 */
data class ConversationOptions(
    val variables: Map<String, String> = emptyMap(),
    val authentication: Map<String, String> = emptyMap(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeMap(parcel, variables)
        writeMap(parcel, authentication)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationOptions> = object : Parcelable.Creator<ConversationOptions> {
            override fun createFromParcel(parcel: Parcel): ConversationOptions =
                ConversationOptions(variables = readMap(parcel), authentication = readMap(parcel))

            override fun newArray(size: Int): Array<ConversationOptions?> = arrayOfNulls(size)
        }

        // A size, then each key and value; entries keep their order.
        private fun writeMap(parcel: Parcel, map: Map<String, String>) {
            parcel.writeInt(map.size)
            for ((key, value) in map) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        private fun readMap(parcel: Parcel): Map<String, String> {
            val map = LinkedHashMap<String, String>()
            repeat(parcel.readInt()) {
                map[parcel.readString()!!] = parcel.readString()!!
            }
            return map
        }
    }
}
