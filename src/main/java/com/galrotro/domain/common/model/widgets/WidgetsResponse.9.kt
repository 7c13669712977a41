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
    private val meta: Meta?,
    val eventId: String,
    val webviewShared: WebviewShared?,
) : Parcelable {

    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {
        abstract val id: String
        abstract val version: String
        abstract val configurationId: Int?
        abstract val configurationName: String?
        /**
         * Checks that fields declared non-null were not left null
         * when the object was deserialized.
         */
        abstract fun validate(): Boolean

        @Serializable
        @SerialName("generic")
        data class Generic(
            override val id: String,
            override val version: String,
            @SerialName("configuration_id")
            override val configurationId: Int?,
            @SerialName("configuration_name")
            override val configurationName: String?,
            val items: List<GenericContent.Item>,
        ) : Widget() {
            /**
             * The safe call covers deserialization leaving the non-null list null, in which case
             * validation fails instead of throwing.
             */
            override fun validate() = items?.hasNoAccidentalNulls() == true

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Generic> = object : Parcelable.Creator<Generic> {
                    // Fields must be read in exactly the order writeToParcel writes them (id,
                    // version, configurationId flag and value, configurationName, item count,
                    // items), or every later read is misaligned.
                    override fun createFromParcel(parcel: Parcel): Generic {
                        val id = parcel.readString()!!
                        val version = parcel.readString()!!
                        // A leading int flags presence: 0 means null with no value following,
                        // anything else means the next int is the value. For example, id 7 is
                        // written as 1, 7 and null as a single 0.
                        val configurationId: Int? = if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        }
                        val configurationName = parcel.readString()
                        // The count comes before the items, so two items read as 2 followed by two
                        // parcelables.
                        val sizeItems = parcel.readInt()
                        val items = ArrayList<GenericContent.Item>(sizeItems).apply {
                            repeat(sizeItems) {
                                // The non-null assertion throws if an item was written as null.
                                add(parcel.readParcelable(Generic::class.java.classLoader)!!)
                            }
                        }
                        return Generic(
                            id = id,
                            version = version,
                            configurationId = configurationId,
                            configurationName = configurationName,
                            items = items,
                        )
                    }

                    override fun newArray(size: Int): Array<Generic?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * This write order is the contract createFromParcel reads back.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(version)
                if (configurationId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(configurationId)
                }
                parcel.writeString(configurationName)
                parcel.writeInt(items.size)
                items.forEach { parcel.writeParcelable(it, flags) }
            }
        }

        @Serializable
        data class GenericImageCard(
          override val id: String,
          override val version: String,
          val data: Data,
          @SerialName("configuration_id")
          override val configurationId: Int?,
          @SerialName("configuration_name")
          override val configurationName: String?,
        ) : Widget() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<GenericImageCard> = object : Parcelable.Creator<GenericImageCard> {
                    // Data is read between version and the configurationId flag, matching where
                    // writeToParcel writes it.
                    override fun createFromParcel(parcel: Parcel): GenericImageCard {
                        return GenericImageCard(
                            id = parcel.readString()!!,
                            version = parcel.readString()!!,
                            data = Data.CREATOR.createFromParcel(parcel),
                            configurationId = if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt()!!
                            },
                            configurationName = parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<GenericImageCard?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Checks data before background so a null data yields false rather than an exception.
             */
            override fun validate() = data?.background != null && data.buttons.hasNoAccidentalNulls()

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(version)
                data.writeToParcel(parcel, flags)
                if (configurationId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(configurationId)
                }
                parcel.writeString(configurationName)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WidgetsResponse> {
            override fun createFromParcel(parcel: Parcel): WidgetsResponse {
                // The parcel is read as widget count, widgets, meta flag and meta, eventId, then
                // webviewShared flag and value.
                val sizeWidgets = parcel.readInt()
                val widgets = ArrayList<Widget>(sizeWidgets).apply {
                    repeat(sizeWidgets) {
                        add(parcel.readParcelable(WidgetsResponse::class.java.classLoader)!!)
                    }
                }
                return WidgetsResponse(
                    widgets = widgets,
                    meta = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Meta.CREATOR.createFromParcel(parcel)
                    },
                    eventId = parcel.readString()!!,
                    webviewShared = if (parcel.readInt() == 0) null else WebviewShared.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<WidgetsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
