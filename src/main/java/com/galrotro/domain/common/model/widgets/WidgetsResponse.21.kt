package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
class WidgetsResponse(
    private val widgets: List<Widget>,
    private val meta: Meta?,
    private val header: String?,
    private val shared: WebviewShared?,
) : Parcelable {
    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly, because the parcel has no field names.
     * Any reordering on one side alone corrupts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells the reader how many widgets to read back and how big to make the
        // list.
        parcel.writeInt(widgets.size)
        // writeParcelable also writes the concrete class name, so each Widget subclass is rebuilt
        // through its own CREATOR.
        widgets.forEach { parcel.writeParcelable(it, flags) }
        // A 0/1 flag comes before an optional value, so the reader knows whether to read it. Here
        // null writes only 0, and a value writes 1 followed by its fields.
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        // writeString accepts null, and readString gives the null back, so no flag is needed here.
        parcel.writeString(header)
        // On reading, any non-zero flag counts as present.
        if (shared == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shared.writeToParcel(parcel, flags)
        }
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<WidgetsResponse> {
        override fun createFromParcel(parcel: Parcel): WidgetsResponse {
            val size = parcel.readInt()
            val widgets = ArrayList<Widget>(size)
            // The class loader lets the sealed Widget subclasses be resolved by name. The `!!`
            // holds because the writer never writes a null entry.
            repeat(size) { widgets.add(parcel.readParcelable<Widget>(WidgetsResponse::class.java.classLoader)!!) }
            return WidgetsResponse(
                widgets = widgets,
                meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                header = parcel.readString(),
                shared = if (parcel.readInt() != 0) WebviewShared.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<WidgetsResponse?> = arrayOfNulls(size)
    }

    /**
     * When deserializing JSON, the "widget_type" field picks which Widget subclass to build.
     */
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        @Serializable
        data class Snapchat(
            private val clientId: String,
            private val widgetId: String,
            private val data: Data,
            private val storiesDebounce: Int?,
            private val socialNetwork: String,
        ) : Widget(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(clientId)
                parcel.writeString(widgetId)
                data.writeToParcel(parcel, flags)
                // For storiesDebounce = 300 the writer emits 1 then 300, and for null only 0. The
                // reader reads the flag first and reads the int only when the flag is non-zero.
                if (storiesDebounce == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(storiesDebounce)
                }
                parcel.writeString(socialNetwork)
            }

            @Serializable
            data class Data(
                private val background: Background,
                private val buttons: List<Button>,
                private val header: String,
            ) : Parcelable {
                override fun describeContents() = 0

                /**
                 * The writer puts background first, then the button count, the buttons, and
                 * finally header. Data.CREATOR reads them back in that same order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    background.writeToParcel(parcel, flags)
                    parcel.writeInt(buttons.size)
                    buttons.forEach { it.writeToParcel(parcel, flags) }
                    parcel.writeString(header)
                }

                companion object CREATOR : Parcelable.Creator<Data> {
                    override fun createFromParcel(parcel: Parcel): Data {
                        val background = Background.CREATOR.createFromParcel(parcel)
                        val size = parcel.readInt()
                        val buttons = ArrayList<Button>(size)
                        repeat(size) { buttons.add(Button.CREATOR.createFromParcel(parcel)) }
                        return Data(
                            background = background,
                            buttons = buttons,
                            header = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                }

                @Serializable
                data class Button(
                    private val value: Value,
                ) : Parcelable {
                    override fun describeContents() = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        value.writeToParcel(parcel, flags)
                    }

                    companion object CREATOR : Parcelable.Creator<Button> {
                        override fun createFromParcel(parcel: Parcel): Button {
                            return Button(value = Value.CREATOR.createFromParcel(parcel))
                        }

                        override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
                    }

                    @Serializable
                    data class Value(
                        val text: String,
                        val meta: Meta,
                    ) : Parcelable {
                        override fun describeContents() = 0
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(text)
                            meta.writeToParcel(parcel, flags)
                        }

                        companion object CREATOR : Parcelable.Creator<Value> {
                            override fun createFromParcel(parcel: Parcel) =
                                Value(
                                    text = parcel.readString()!!,
                                    meta = Meta.CREATOR.createFromParcel(parcel),
                                )

                            override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
                        }

                        @Serializable
                        data class Meta(
                            @SerialName("attachment_url")
                            val attachmentUrl: String?,
                            @SerialName("sticker_url")
                            val stickerUrl: String?,
                            @SerialName("pos_x")
                            val posX: Float,
                            @SerialName("pos_y")
                            val posY: Float,
                            @SerialName("width")
                            val width: Float,
                            @SerialName("height")
                            val height: Float,
                            @SerialName("rotation")
                            val rotation: Float,
                        ) : Parcelable {
                            override fun describeContents() = 0
                            /**
                             * The two nullable strings come first, then the five floats in the
                             * same order that CREATOR reads them. Reordering the floats on one
                             * side alone would swap values silently, with no error.
                             */
                            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                                writeString(attachmentUrl)
                                writeString(stickerUrl)
                                writeFloat(posX)
                                writeFloat(posY)
                                writeFloat(width)
                                writeFloat(height)
                                writeFloat(rotation)
                            }

                            companion object CREATOR : Parcelable.Creator<Meta> {
                                override fun createFromParcel(parcel: Parcel) =
                                    Meta(
                                        attachmentUrl = parcel.readString(),
                                        stickerUrl = parcel.readString(),
                                        posX = parcel.readFloat(),
                                        posY = parcel.readFloat(),
                                        width = parcel.readFloat(),
                                        height = parcel.readFloat(),
                                        rotation = parcel.readFloat(),
                                    )

                                override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
                            }
                        }
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<Snapchat> {
                override fun createFromParcel(parcel: Parcel) =
                    Snapchat(
                        clientId = parcel.readString()!!,
                        widgetId = parcel.readString()!!,
                        data = Data.CREATOR.createFromParcel(parcel),
                        storiesDebounce = if (parcel.readInt() == 0) null else parcel.readInt(),
                        socialNetwork = parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<Snapchat?> = arrayOfNulls(size)
            }
        }

    }
}
