package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.date.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * meta is private, so it is reachable only inside this class, yet it is still read from the parcel
 * and serialized.
 */
@Serializable
public data class WidgetsResponse(
    val widgets: List<Widget>,
    private val meta: Meta?,
    @SerialName(value = "event_id")
    val eventId: String,
    @SerialName(value = "webview_shared")
    val webviewShared: WebviewShared?,
) : Parcelable {
    /**
     * In JSON, the "widget_type" field selects the subclass by its SerialName, so "generic_list"
     * decodes as GenericList.
     */
    @Serializable
    @JsonClassDiscriminator(discriminator = "widget_type")
    public sealed class Widget : Parcelable {
        @Serializable
        @SerialName("generic_list")
        public data class GenericList(
            override val id: String,
            override val version: String,
            val banner: Banner,
            val items: List<Item>,
            @SerialName(value = "configuration_id")
            val configurationId: Int?,
            @SerialName(value = "configuration_name")
            val configurationName: String?,
        ) : Widget() {
            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<GenericList> = Creator()
            }

            public class Creator : Parcelable.Creator<GenericList> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): GenericList {
                    // Id and version are required, so a null string here throws
                    // IllegalArgumentException rather than building a widget with a null id.
                    val genericListId = requireNotNull(parcel.readString())
                    val genericListVersion = requireNotNull(parcel.readString())

                    // Banner is non-null, so it is read directly with no presence flag.
                    val genericListBanner = Banner.CREATOR.createFromParcel(parcel)
                    val itemsCount = parcel.readInt()

                    // The count read just before the items fixes how many readParcelable calls
                    // follow. Null entries are not filtered, and the unchecked cast lets them into
                    // List<Item>.
                    val genericListItems = buildList<Item?>(itemsCount) {
                        repeat(itemsCount) {
                            // This class's loader is used to resolve the concrete Item type stored
                            // in the parcel.
                            add(parcel.readParcelable<Item>(GenericList::class.java.classLoader))
                        }
                    } as List<Item>

                    // A leading 0/1 flag tells whether the nullable value follows.
                    val genericListConfigurationId = if (parcel.readInt() == 0) null else parcel.readInt()
                    // configurationName is read after configurationId because fields are consumed
                    // strictly in write order.
                    val genericListConfigurationName = parcel.readString()

                    return GenericList(
                        id = genericListId,
                        version = genericListVersion,
                        banner = genericListBanner,
                        items = genericListItems,
                        configurationId = genericListConfigurationId,
                        configurationName = genericListConfigurationName,
                    )
                }

                override fun newArray(size: Int): Array<GenericList?> {
                    return arrayOfNulls(size)
                }
            }

            @Serializable
            public data class Title(
                @SerialName(value = "color")
                val color: ColorHex? = null,
                val text: String? = null,
                val money: Money? = null,
                val date: Date? = null,
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Field order must match Title.Creator: color flag and value, text, money flag and
                 * value, then date flag and value. Reordering a field or dropping a flag shifts
                 * every later read.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // Each nullable value is preceded by a 0/1 presence flag.
                    val color = this.color
                    if (color == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        color.writeToParcel(dest, flags)
                    }
                    dest.writeString(text)
                    val money = this.money
                    if (money == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        money.writeToParcel(dest, flags)
                    }
                    val date = this.date
                    if (date == null) {
                        dest.writeInt(0)
                        // Date is the last field, so returning after its 0 flag leaves nothing
                        // unwritten.
                        return
                    }
                    dest.writeInt(1)
                    date.writeToParcel(dest, flags)
                }

                @Serializable
                public data class Date(
                    @Serializable(with = LocalDateSerializer::class)
                    val value: java.util.Date,
                    val format: String,
                ) : Parcelable {
                    override fun describeContents(): Int {
                        return 0
                    }

                    /**
                     * The java.util.Date goes through Java serialization. The read side casts it
                     * back and requires format to be non-null.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeSerializable(value)
                        dest.writeString(format)
                    }

                    public companion object {
                        @JvmField
                        public val CREATOR: Parcelable.Creator<Date> = Creator()
                    }

                    public class Creator : Parcelable.Creator<Date> {
                        override fun createFromParcel(parcel: Parcel): Date {
                            return Date(parcel.readSerializable() as java.util.Date, parcel.readString()!!)
                        }

                        override fun newArray(size: Int): Array<Date?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                public companion object {
                    @JvmField
                    public val CREATOR: Parcelable.Creator<Title> = Creator()
                }

                public class Creator : Parcelable.Creator<Title> {
                    /**
                     * Arguments are evaluated in order, so each flag is read just before the value
                     * it guards, and a 0 flag consumes nothing further.
                     */
                    override fun createFromParcel(parcel: Parcel): Title {
                        return Title(
                            color = if (parcel.readInt() == 0) null else ColorHex.CREATOR.createFromParcel(parcel),
                            text = parcel.readString(),
                            money = if (parcel.readInt() == 0) null else Money.CREATOR.createFromParcel(parcel),
                            date = if (parcel.readInt() == 0) null else Date.CREATOR.createFromParcel(parcel),
                        )
                    }

                    override fun newArray(size: Int): Array<Title?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<WidgetsResponse> = Creator()
    }

    public class Creator : Parcelable.Creator<WidgetsResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WidgetsResponse {
            // The layout is the widget count, the widgets, the meta flag and value, eventId, then
            // the webviewShared flag and value.
            val widgetsCount = parcel.readInt()

            return WidgetsResponse(
                widgets = buildList<Widget?>(widgetsCount) {
                    repeat(widgetsCount) {
                        // Each Widget subclass is resolved with this class's loader, and null
                        // entries pass through the unchecked cast.
                        add(parcel.readParcelable<Widget>(WidgetsResponse::class.java.classLoader))
                    }
                } as List<Widget>,
                meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                eventId = requireNotNull(parcel.readString()),
                webviewShared = if (parcel.readInt() == 0) null else WebviewShared.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<WidgetsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
