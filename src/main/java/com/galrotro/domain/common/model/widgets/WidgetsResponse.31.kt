package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.NullOnFailureSerializer
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    @SerialName("event_id") val eventId: String?,
    @SerialName("webview_shared") val webviewShared: WebviewShared?,
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        abstract val id: String
        abstract val version: String
        abstract fun validate(): Boolean
        abstract val configurationId: Int?
        abstract val configurationName: String?
        abstract override fun hashCode(): Int

        @Serializable
        @SerialName("webview")
        data class Webview(
            override val id: String,
            override val version: String,
            @Serializable(with = Data.NullOnFailure::class)
            val data: Data? = null,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
        ) : Widget(), Parcelable {

            companion object {
                @JvmField
                @Suppress("UNCHECKED_CAST")
                val CREATOR: Parcelable.Creator<Webview> = Creator()

                const val SUPPORTED_PROTOCOL_VERSION = 1
            }

            override fun describeContents(): Int = 0

            // Only the first protocol version is supported
            val isProtocolVersionSupported: Boolean get() = data != null && data.protocolVersion == SUPPORTED_PROTOCOL_VERSION

            /**
             * True only when data exists and contentHtml has a non-whitespace character, so "  "
             * fails.
             */
            override fun validate(): Boolean = !data?.contentHtml.isNullOrBlank()

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                // An int flag (0 absent, 1 present) precedes data so the reader knows whether a
                // Data follows.
                if (data == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    data.writeToParcel(dest, flags)
                }
                // A nullable Int cannot go through writeInt alone, so a 0/1 presence flag comes
                // first.
                if (configurationId == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }
                dest.writeString(configurationName)
            }

            @Serializable
            data class Data(
                @SerialName("content_html")
                val contentHtml: String,
                @SerialName("protocol_version")
                val protocolVersion: Int,
            ) : Parcelable {
                companion object {
                    @JvmField
                    @Suppress("UNCHECKED_CAST")
                    val CREATOR: Parcelable.Creator<Data> = Creator()
                }

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(contentHtml)
                    dest.writeInt(protocolVersion)
                }

                internal object NullOnFailure : NullOnFailureSerializer<Data>(serializer())

                class Creator : Parcelable.Creator<Data> {
                    override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)

                    override fun createFromParcel(parcel: Parcel): Data {
                        // Reads contentHtml then protocolVersion, matching writeToParcel; a null
                        // string throws here.
                        return Data(
                            parcel.readString()!!,
                            parcel.readInt()
                        )
                    }
                }
            }

            class Creator : Parcelable.Creator<Webview> {
                override fun newArray(size: Int): Array<Webview?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Webview {
                    // Fields are read in exactly the order writeToParcel writes them: id, version,
                    // data flag and data, configurationId flag and value, configurationName.
                    // Reordering either side corrupts every later field.
                    return Webview(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }
            }
        }
    }

    class Creator : Parcelable.Creator<WidgetsResponse> {
        override fun newArray(size: Int): Array<WidgetsResponse?> = arrayOfNulls(size)

        /**
         * Expected layout: widget count, each widget via readParcelable, Meta flag and Meta,
         * eventId, WebviewShared flag and WebviewShared.
         */
        override fun createFromParcel(parcel: Parcel): WidgetsResponse {
            val widgetsSize = parcel.readInt()
            val widgets = ArrayList<Widget?>(widgetsSize)
            repeat(widgetsSize) {
                widgets.add(parcel.readParcelable(WidgetsResponse::class.java.classLoader))
            }
            // This cast is unchecked at runtime; any null from readParcelable stays in the list.
            @Suppress("UNCHECKED_CAST")
            val widgetList = widgets as List<Widget>
            return WidgetsResponse(
                widgetList,
                if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else WebviewShared.CREATOR.createFromParcel(parcel)
            )
        }
    }
}
