package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    @SerialName("meta") val meta: Meta?,
    @SerialName("event_id") val eventId: String?,
    @SerialName("webview_shared") val webviewShared: WebviewShared?,
) : Parcelable {

    /**
     * Reads in a fixed order: widget count, then each widget, then a 0/1 flag before Meta,
     * eventId, then a flag before WebviewShared. A null widget entry throws.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<Widget>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable<Widget>(WidgetsResponse::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) WebviewShared.CREATOR.createFromParcel(parcel) else null,
    )

    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        @Serializable
        @SerialName("generic_image_card")
        data class GenericImageCard(
            val id: String,
            val version: String,
            val data: Data,
            @SerialName("configuration_id") val configurationId: Int?,
            @SerialName("configuration_name") val configurationName: String?,
        ) : Widget(), Parcelable {
            /**
             * Read order must mirror writeToParcel: id, version, data, flag plus configurationId,
             * configurationName. A null id or version throws.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                Data.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )

            @Serializable
            data class Data(
                val alignment: Alignment = Alignment.BOTTOM_LEFT,
                val background: Background,
                val header: String?,
                val description: String?,
                val logo: GenericContent.Item.ItemImage?,
                val buttons: List<GenericContent.Item.ItemAction>,
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    Alignment.valueOf(parcel.readString() ?: ""),
                    Background.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else GenericContent.Item.ItemImage.CREATOR.createFromParcel(parcel),
                    mutableListOf<GenericContent.Item.ItemAction>().apply {
                        // Size-prefixed list of inline-written actions
                        repeat(parcel.readInt()) {
                            add(GenericContent.Item.ItemAction.CREATOR.createFromParcel(parcel))
                        }
                    }
                )

                override fun describeContents(): Int = 0

                // Field order must match the Parcel constructor, or every later read shifts.
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(alignment.name)
                    background.writeToParcel(dest, flags)
                    dest.writeString(header)
                    dest.writeString(description)
                    val logo = this.logo
                    // The 0/1 presence flag tells the constructor whether an ItemImage follows.
                    if (logo == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        logo.writeToParcel(dest, flags)
                    }
                    // The size prefix sets how many actions the constructor reads back.
                    dest.writeInt(buttons.size)
                    for (button in buttons) {
                        button.writeToParcel(dest, flags)
                    }
                }

                // @SerialName maps JSON values such as "bottom_left". Parcels use the Kotlin
                // constant names instead.
                enum class Alignment {
                    @SerialName("bottom_left")
                    BOTTOM_LEFT,

                    @SerialName("bottom_center")
                    BOTTOM_CENTER,
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel) = Data(parcel)

                        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                    }
                }
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                data.writeToParcel(dest, flags)
                val configurationId = this.configurationId
                if (configurationId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }
                dest.writeString(configurationName)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<GenericImageCard> = object : Parcelable.Creator<GenericImageCard> {
                    override fun createFromParcel(parcel: Parcel) = GenericImageCard(parcel)

                    override fun newArray(size: Int): Array<GenericImageCard?> = arrayOfNulls(size)
                }
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetsResponse> = object : Parcelable.Creator<WidgetsResponse> {
            override fun createFromParcel(parcel: Parcel) = WidgetsResponse(parcel)

            override fun newArray(size: Int): Array<WidgetsResponse?> = arrayOfNulls(size)
        }
    }
}
