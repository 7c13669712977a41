package com.galrotro.domain.common.model.widgets

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val headerBanner: String?,
    val webviewShared: WebviewShared?,
) : Parcelable {

    override fun describeContents() = 0
    /**
     * The write order here must match the read order in CREATOR.createFromParcel field for field:
     * widgets, meta, headerBanner, webviewShared. Reordering either side alone shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count goes first so the reader knows how many entries to read. An empty list
            // writes just a single 0.
            writeInt(widgets.size)
            widgets.forEach {
                // writeParcelable records each widget's concrete class ahead of its fields, so
                // readParcelable can rebuild the right Widget subclass.
                writeParcelable(it, flags)
            }

            // Nullable nested objects get a presence marker: 0 means null and nothing follows, 1
            // means the object's own fields follow inline.
            if (meta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                meta.writeToParcel(this, 0)
            }

            writeString(headerBanner)

            if (webviewShared == null) {
                writeInt(0)
            } else {
                writeInt(1)
                webviewShared.writeToParcel(this, 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetsResponse> = object : Parcelable.Creator<WidgetsResponse> {
            override fun createFromParcel(parcel: Parcel): WidgetsResponse {
                return WidgetsResponse(
                    widgets = ArrayList<Widget>().apply {
                        // A count of 0 yields an empty list. The !! fails if a recorded widget
                        // reads back as null.
                        repeat(parcel.readInt()) {
                            add(
                                parcel.readParcelable<Widget>(
                                    WidgetsResponse::class.java.classLoader
                                )!!
                            )
                        }
                    },
                    meta = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Meta.CREATOR.createFromParcel(parcel)
                    },
                    headerBanner = parcel.readString(),
                    webviewShared = if (parcel.readInt() == 0) {
                        null
                    } else {
                        WebviewShared.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<WidgetsResponse?>(size)
        }
    }

    /**
     * In JSON, the "widget_type" field picks the subclass by its SerialName. For example,
     * "generic_list" gives GenericList.
     */
    @JsonClassDiscriminator(discriminator = "widget_type")
    @Serializable
    sealed class Widget : Parcelable {

        @Serializable
        @SerialName("generic_list")
        class GenericList(
            private val id: String,
            private val version: String,
            private val banner: Banner,
            private val items: List<Item>,
            private val configurationId: Int?,
            private val configurationName: String?,
        ) : Widget(), Parcelable {

            override fun describeContents() = 0

            /**
             * Order here is id, version, banner, items, configurationId, configurationName. It
             * must stay aligned with the CREATOR below.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                // The banner is written inline with no class name or presence marker. The CREATOR
                // reads it back field by field as imagePath then description.
                banner.writeToParcel(dest, flags)

                dest.writeInt(items.size)
                items.forEach {
                    dest.writeParcelable(it, flags)
                }

                // A null id is written as one int 0. A present id is written as two ints, so 42
                // becomes 1, 42.
                if (configurationId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }

                dest.writeString(configurationName)
            }

            /**
             * Banner has no CREATOR of its own. GenericList reconstructs it directly from the
             * parcel.
             */
            @SuppressLint("ParcelCreator")
            @Serializable
            class Banner(
                val imagePath: String,
                val description: String?,
            ) : Parcelable {
                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(imagePath)
                    dest.writeString(description)
                }
            }

            @SuppressLint("ParcelCreator")
            @Serializable
            sealed class Item(
                private val actions: List<ItemAction>,
            ) : Parcelable {
                override fun describeContents() = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    val parcelArray = actions.toTypedArray()
                    dest.writeArray(parcelArray)
                }

                @SuppressLint("ParcelCreator")
                @Serializable
                class ItemAction(
                    val url: String,
                ) : Parcelable {
                    override fun describeContents() = 0

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(url)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<GenericList> =
                    object : Parcelable.Creator<GenericList> {
                        // The !! on id and version holds because writeToParcel only ever writes
                        // these from non-null properties.
                        override fun createFromParcel(
                            parcel: Parcel,
                        ) = GenericList(
                            id = parcel.readString()!!,
                            version = parcel.readString()!!,
                            banner = Banner(
                                imagePath = parcel.readString()!!,
                                description = parcel.readString(),
                            ),
                            items = ArrayList<Item>().apply {
                                repeat(parcel.readInt()) {
                                    add(
                                        parcel.readParcelable<Item>(
                                            GenericList::class.java.classLoader
                                        )!!
                                    )
                                }
                            },
                            configurationId = if (parcel.readInt() == 0) null else parcel.readInt(),
                            configurationName = parcel.readString()
                        )

                        override fun newArray(size: Int) =
                            arrayOfNulls<GenericList?>(size)
                    }
            }

        }

        @Serializable
        @SerialName("generic_image_card")
        class GenericImageCard(
            val id: String,
            val version: String,
            val data: Data,
            val configurationId: Int?,
            val configurationName: String?,
        ) : Widget(), Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(version)
                // Data is written inline and read back through Data.CREATOR, not through a
                // class-name lookup.
                data.writeToParcel(dest, flags)

                if (configurationId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(configurationId)
                }

                dest.writeString(configurationName)
            }

            /**
             * alignment defaults to BOTTOM_LEFT only when JSON omits it. A parcel always carries
             * an explicit value.
             */
            @SuppressLint("ParcelCreator")
            @Serializable
            class Data(
                private val alignment: Alignment = Alignment.BOTTOM_LEFT,
                private val background: Background,
                val header: String?,
                val description: String?,
                val logo: GenericContent.Item.ItemImage?,
                val buttons: List<GenericContent.Item.ItemAction>,
            ) : Parcelable {

                enum class Alignment {
                    BOTTOM_LEFT, BOTTOM_CENTER
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // The enum is stored by its constant name and read back with valueOf. Renaming
                    // a constant makes already-written parcels throw IllegalArgumentException on
                    // read.
                    parcel.writeString(alignment.name)
                    background.writeToParcel(parcel, flags)
                    parcel.writeString(header)
                    parcel.writeString(description)

                    // A logo marker of 1 is followed by the ItemImage fields inline.
                    if (logo == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        logo.writeToParcel(parcel, flags)
                    }

                    // Buttons use a count followed by each button's raw fields, without class
                    // names. The reader therefore calls ItemAction.CREATOR directly, once per
                    // count.
                    with(parcel) {
                        writeInt(buttons.size)
                        buttons.forEach {
                            it.writeToParcel(this, flags)
                        }
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        @Suppress("OPT_IN_USAGE")
                        override fun createFromParcel(
                            parcel: Parcel,
                        ) = Data(
                            alignment = Alignment.valueOf(
                                parcel.readString()!!,
                            ),
                            background = Background.CREATOR.createFromParcel(
                                parcel
                            ),
                            header = parcel.readString(),
                            description = parcel.readString(),
                            logo = if (parcel.readInt() == 0) {
                                null
                            } else {
                                GenericContent.Item.ItemImage.CREATOR.createFromParcel(parcel)
                            },
                            buttons = ArrayList<GenericContent.Item.ItemAction>().apply {
                                repeat(parcel.readInt()) {
                                    add(
                                        GenericContent.Item.ItemAction.CREATOR.createFromParcel(parcel)
                                    )
                                }
                            }
                        )

                        override fun newArray(size: Int) = arrayOfNulls<Data?>(size)
                    }
                }

                @SuppressLint("ParcelCreator")
                @Serializable
                data class Background(
                    val alignment: Alignment = Alignment.START,
                    val color: String,
                    val image: String,
                ) : Parcelable {
                    /**
                     * JSON uses "left", "center" and "right", while the parcel stores the constant
                     * name. For example, JSON "left" becomes START and is written to the parcel as
                     * "START".
                     */
                    enum class Alignment {
                        @SerialName("left")
                        START,

                        @SerialName("center")
                        CENTER,

                        @SerialName("right")
                        END
                    }

                    override fun describeContents() = 0

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        // Field order is alignment, color, image, matching the reads in CREATOR.
                        // color and image are read with !!, which relies on them being non-null
                        // properties.
                        parcel.writeString(alignment.name)
                        parcel.writeString(color)
                        parcel.writeString(image)
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Background> =
                            object : Parcelable.Creator<Background> {
                                    override fun createFromParcel(
                                        parcel: Parcel,
                                    ) = Background(
                                        alignment = Alignment.valueOf(
                                            parcel.readString()!!,
                                        ),
                                        color = parcel.readString()!!,
                                        image = parcel.readString()!!
                                    )

                                    override fun newArray(size: Int) = arrayOfNulls<Background?>(size)
                                }
                    }
                }

            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<GenericImageCard> =
                    object : Parcelable.Creator<GenericImageCard> {
                        // The read order mirrors GenericImageCard.writeToParcel: id, version,
                        // data, the configurationId marker with its optional value, then
                        // configurationName.
                        override fun createFromParcel(
                            parcel: Parcel,
                        ) = GenericImageCard(
                            id = parcel.readString()!!,
                            version = parcel.readString()!!,
                            data = Data.CREATOR.createFromParcel(parcel),
                            configurationId = if (parcel.readInt() == 0) null else parcel.readInt(),
                            configurationName = parcel.readString()
                        )

                        override fun newArray(size: Int) =
                            arrayOfNulls<GenericImageCard?>(size)
                    }
            }
        }
    }

}
