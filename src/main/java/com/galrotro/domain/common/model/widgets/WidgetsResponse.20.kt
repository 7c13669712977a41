package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
public class WidgetsResponse(
    public val widgets: List<Widget>,
    public val meta: Meta? = null,
    public val eventId: String? = null,
    public val webviewShared: WebviewShared? = null
) : Parcelable {
    /**
     * Fields are written in a fixed order that CREATOR.createFromParcel reads back in exactly the
     * same order, so any change here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(widgets.size)
        for (parcel in widgets) dest.writeParcelable(parcel, 0)
        if (meta == null) dest.writeInt(0) else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        dest.writeString(eventId)
        if (webviewShared == null) dest.writeInt(0) else {
            dest.writeInt(1)
            webviewShared.writeToParcel(dest, flags)
        }
    }
    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WidgetsResponse> = object : Parcelable.Creator<WidgetsResponse> {
            override fun createFromParcel(source: Parcel): WidgetsResponse {
                val widgetsSize = source.readInt()
                val widgets = ArrayList<Widget>(widgetsSize).apply { repeat(widgetsSize) {
                    // writeParcelable stores each widget's class name, so the class loader is
                    // needed to find the concrete Widget subclass. The non-null assertion holds
                    // because the list's elements are non-null.
                    add(source.readParcelable<Widget>(WidgetsResponse::class.java.classLoader)!!) } }
                // Nullable values are preceded by an int flag telling whether they were written.
                val meta = if (source.readInt() != 0) Meta.CREATOR.createFromParcel(source) else null
                val eventId = source.readString()
                val webviewShared = if (source.readInt() != 0) WebviewShared.CREATOR.createFromParcel(source) else null
                return WidgetsResponse(widgets, meta, eventId, webviewShared)
            }
            override fun newArray(size: Int): Array<WidgetsResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * The JSON "widget_type" field picks which Widget subclass is decoded.
     */
    @JsonClassDiscriminator("widget_type")
    @Serializable
    public sealed class Widget : Parcelable {
        @Serializable
        public class Snapchat(
            public val id: String,
            public val version: String,
            public val data: Data,
            public val configurationId: Int?,
            public val configurationName: String?
        ) : Widget() {
            @Serializable
            public class Data(public val background: Background, public val buttons: List<Button>, public val header: String) :
                    Parcelable {
                /**
                 * Background and each Button are written inline with no null flag or class name.
                 * The reader calls their CREATORs directly and expects the same order: background,
                 * button count, buttons, header.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    background.writeToParcel(dest, flags)
                    dest.writeInt(buttons.size)
                    // The count is written before the buttons so the reader knows how many to read
                    // back. An empty list writes only 0.
                    for (parcel in buttons) parcel.writeToParcel(dest, flags)
                    dest.writeString(header)
                }
                override fun describeContents(): Int = 0
                @Serializable
                public data class Background(public val color: String?, public val image: String?) : Parcelable {
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(color)
                        dest.writeString(image)
                    }
                    override fun describeContents(): Int = 0
                    public companion object {
                        @JvmField
                        public val CREATOR: Parcelable.Creator<Background> = object : Parcelable.Creator<Background> {
                            override fun createFromParcel(source: Parcel): Background {
                                val color = source.readString()
                                val image = source.readString()
                                return Background(color, image)
                            }
                            override fun newArray(size: Int): Array<Background?> = arrayOfNulls(size)
                        }
                    }
                }
                @Serializable
                public data class Button(public val value: Value) : Parcelable {
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        value.writeToParcel(dest, flags)
                    }
                    override fun describeContents(): Int = 0
                    public companion object {
                        @JvmField
                        public val CREATOR: Parcelable.Creator<Button> = object : Parcelable.Creator<Button> {
                            override fun createFromParcel(source: Parcel): Button {
                                val value = Value.CREATOR.createFromParcel(source)
                                return Button(value)
                            }
                            override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
                        }
                    }
                }
                public companion object {
                    @JvmField
                    public val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(source: Parcel): Data {
                            val background = Background.CREATOR.createFromParcel(source)
                            val buttonsSize = source.readInt()
                            val buttons = ArrayList<Button>(buttonsSize).apply { repeat(buttonsSize) {
                                add(Button.CREATOR.createFromParcel(source)) } }
                            // The header was written from a non-null String, so the assertion
                            // holds for parcels made by writeToParcel.
                            val header = source.readString()!!
                            return Data(background, buttons, header)
                        }
                        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                    }
                }
            }
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                data.writeToParcel(dest, flags)
                if (configurationId == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }
                dest.writeString(configurationName)
            }
            override fun describeContents(): Int = 0
            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<Snapchat> = object : Parcelable.Creator<Snapchat> {
                    override fun createFromParcel(source: Parcel): Snapchat {
                        val id = source.readString()!!
                        val version = source.readString()!!
                        val data = Data.CREATOR.createFromParcel(source)
                        // A flag int comes before the value, so null gives [0] and 5 gives [1, 5].
                        // Reading the flag first keeps the next readInt from taking it as an id.
                        val configurationId = if (source.readInt() != 0) source.readInt() else null
                        val configurationName = source.readString()
                        return Snapchat(id, version, data, configurationId, configurationName)
                    }
                    override fun newArray(size: Int): Array<Snapchat?> = arrayOfNulls(size)
                }
            }
        }
    }
}
