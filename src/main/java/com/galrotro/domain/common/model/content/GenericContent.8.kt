package com.galrotro.domain.common.model.content

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A root content type container.
 */
object GenericContent {

    /**
     * This is the individual content "item" that provides the core information
     * and features for use in the final content rendering process.
     *
     */
    @Serializable
    @JsonClassDiscriminator("data_type")
    sealed class Item : Parcelable {

        interface ActionItem {
            val action: ItemAction.Action
        }

        @Serializable
        data class ItemAction(
            /**
             * Information on the type of action
             */
            val type: Type? = null,

            /**
             * Text content of this item
             */
            val rawValue: String? = null,

            /**
             * Specifies if action is important.
             */
            @SerialName("significant")
            val important: Boolean? = null,

            /**
             * Label for item
             */
            val label: String? = null,

            /**
             * Behavior of this item
             */
            val value: Action? = null
        ) : Item(), ActionItem {

            /**
             * Throws IllegalArgumentException when value is null, so only use this on items that
             * carry an action.
             */
            override val action: Action
                get() = requireNotNull(value)

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Nullable values are preceded by a presence flag
                if (type == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Stored by enum name. Reading with valueOf throws IllegalArgumentException
                    // for a name that has no matching constant.
                    dest.writeString(type.name)
                }
                // writeString handles null itself, so rawValue and label need no presence flag.
                dest.writeString(rawValue)
                if (important == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Written as two ints, a presence flag and then 1 or 0. For example, false is
                    // written as 1, 0 and null as a single 0.
                    dest.writeInt(if (important) 1 else 0)
                }
                dest.writeString(label)
                // Read back with this class's class loader so the concrete Action subclass can be
                // resolved.
                dest.writeParcelable(value, flags)
            }

            companion object {
                @JvmField val CREATOR: Parcelable.Creator<ItemAction>
                  = object : Parcelable.Creator<ItemAction> {
                    // Reads must follow the exact order of writeToParcel. Named arguments are
                    // evaluated in the order written here, so reordering them shifts every later
                    // read.
                    override fun createFromParcel(parcel: Parcel): ItemAction = ItemAction(
                        type = if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!),
                        rawValue = parcel.readString(),
                        important = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        label = parcel.readString(),
                        value = parcel.readParcelable(ItemAction::class.java.classLoader)
                    )

                    override fun newArray(size: Int): Array<ItemAction?> = arrayOfNulls(size)
                }
            }

            enum class Type {
                CALL,
                EMAIL,
                LINK
            }

            /**
             * Specifies the action to perform on selection of an [ActionItem].
             */
            @Serializable
            @JsonClassDiscriminator("type")
            sealed class Action : Parcelable {
                @Serializable
                sealed class Meta : Parcelable {

                    @Serializable
                    @JsonClassDiscriminator("type")
                    sealed class TrackingItem : Parcelable {

                        @Serializable
                        @SerialName("event")
                        data class EventTrackingItem(val id: Long, val name: String) : TrackingItem() {

                            override fun describeContents(): Int = 0

                            /**
                             * Must match createFromParcel: id as a long, then name.
                             */
                            override fun writeToParcel(dest: Parcel, flags: Int) {
                                dest.writeLong(id)
                                dest.writeString(name)
                            }

                            companion object {
                                @JvmField val CREATOR: Parcelable.Creator<EventTrackingItem>
                                  = object : Parcelable.Creator<EventTrackingItem> {
                                    // name is a non-null property and is always written, so the
                                    // read asserts non-null.
                                    override fun createFromParcel(parcel: Parcel): EventTrackingItem = EventTrackingItem(
                                        id = parcel.readLong(),
                                        name = parcel.readString()!!
                                    )

                                    override fun newArray(size: Int): Array<EventTrackingItem?> = arrayOfNulls(size)
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
