package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class WidgetsResponse(
    private val widgets: List<Widget>,
    val meta: Meta?,
    val zipcode: String,
    val webviewShared: WebviewShared?,
) : Parcelable {

    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        @Serializable
        data class Weather(
            val id: String?,
            val title: String?,
            private val data: Data,
            val position: Int?,
            val subtitle: String?,
        ) : Widget(), Parcelable {

            @Serializable
            data class Data(
                val hourly: Hourly?,
                val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main,
            ) : Parcelable {
                @Serializable
                data class Graph(
                    @SerialName("min_y")
                    val minY: Float,
                    @SerialName("max_y")
                    val maxY: Float,
                    @SerialName("y_labels")
                    val yLabels: List<Label>?,
                    val colors: Colors,
                    @SerialName("x_labels")
                    val xLabels: List<Label>?,
                    val data: List<GraphPoint>?,
                ) : Parcelable {
                    @Serializable
                    data class Colors(
                        val fill: String?,
                    ) : Parcelable {
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(fill)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        class Creator : Parcelable.Creator<Colors> {
                            override fun createFromParcel(parcel: Parcel): Colors {
                                return Colors(parcel.readString())
                            }

                            override fun newArray(size: Int): Array<Colors?> {
                                return arrayOfNulls(size)
                            }
                        }

                        companion object {
                            @JvmField
                            val CREATOR: Parcelable.Creator<Colors> = Creator()
                        }
                    }

                    // Each list is written as a presence flag, then its size, then its elements.
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeFloat(minY)
                        parcel.writeFloat(maxY)
                        // For example, two y labels write 1, 2, then the two labels, while null
                        // writes a single 0.
                        if (yLabels == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            parcel.writeInt(yLabels.size)
                            yLabels.forEach { it.writeToParcel(parcel, flags) }
                        }
                        // colors is non-null and written with no flag, so its reader is called
                        // unconditionally.
                        colors.writeToParcel(parcel, flags)
                        if (xLabels == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            parcel.writeInt(xLabels.size)
                            xLabels.forEach { it.writeToParcel(parcel, flags) }
                        }
                        if (data == null) {
                            parcel.writeInt(0)
                            // Returning here works only because data is the last field. Anything
                            // added after it must be written on both branches.
                            return
                        }
                        parcel.writeInt(1)
                        parcel.writeInt(data.size)
                        data.forEach { it.writeToParcel(parcel, flags) }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    class Creator : Parcelable.Creator<Graph> {
                        override fun createFromParcel(parcel: Parcel): Graph {
                            // The arguments follow the write order, which is also the
                            // constructor's parameter order. Changing either one without the other
                            // misaligns every later read.
                            return Graph(
                                parcel.readFloat(),
                                parcel.readFloat(),
                                if (parcel.readInt() == 0) null
                                else List(parcel.readInt()) { Label.CREATOR.createFromParcel(parcel) },
                                Colors.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() == 0) null
                                else List(parcel.readInt()) { Label.CREATOR.createFromParcel(parcel) },
                                if (parcel.readInt() == 0) null
                                else List(parcel.readInt()) { GraphPoint.CREATOR.createFromParcel(parcel) }
                            )
                        }

                        override fun newArray(size: Int): Array<Graph?> {
                            return arrayOfNulls(size)
                        }
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Graph> = Creator()
                    }
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(if (hourly == null) 0 else 1)
                    hourly?.writeToParcel(parcel, flags)
                    if (tempUnit == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        // The enum is stored by name and restored with valueOf. Renaming a
                        // constant makes an older parcel fail with IllegalArgumentException, while
                        // reordering constants has no effect.
                        parcel.writeString(tempUnit.name)
                    }
                    parcel.writeInt(if (attribution == null) 0 else 1)
                    attribution?.writeToParcel(parcel, flags)
                    parcel.writeInt(if (title == null) 0 else 1)
                    title?.writeToParcel(parcel, flags)
                    parcel.writeInt(if (graph == null) 0 else 1)
                    graph?.writeToParcel(parcel, flags)
                    // main is non-null, so it is written last with no flag.
                    main.writeToParcel(parcel, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                class Creator : Parcelable.Creator<Data> {
                    override fun createFromParcel(parcel: Parcel): Data {
                        return Data(
                            if (parcel.readInt() == 0) null else Hourly.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else TempUnit.valueOf(parcel.readString()!!),
                            if (parcel.readInt() == 0) null else Attribution.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else Graph.CREATOR.createFromParcel(parcel),
                            Main.CREATOR.createFromParcel(parcel),
                        )
                    }

                    override fun newArray(size: Int): Array<Data?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = Creator()
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(title)
                data.writeToParcel(parcel, flags)
                // position needs a flag because writeInt cannot express null. Strings need none,
                // since writeString accepts null and readString returns it.
                if (position == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(position)
                }
                parcel.writeString(subtitle)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<Weather> {
                override fun createFromParcel(parcel: Parcel): Weather {
                    return Weather(
                        parcel.readString(),
                        parcel.readString(),
                        Data.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Weather?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Weather> = Creator()
            }

        }
   }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many entries follow. writeParcelable is used
        // instead of writeToParcel because the reader has to learn which Widget subclass each
        // entry is.
        parcel.writeInt(widgets.size)
        widgets.forEach {
            parcel.writeParcelable(it, flags)
        }
        // A nullable child gets an int flag (0 absent, 1 present) before its body, and its CREATOR
        // is called only when the flag is not 0.
        parcel.writeInt(if (meta == null) 0 else 1)
        meta?.writeToParcel(parcel, flags)
        // zipcode is non-null, so the readString()!! on the reading side always gets the value
        // written here.
        parcel.writeString(zipcode)
        parcel.writeInt(if (webviewShared == null) 0 else 1)
        webviewShared?.writeToParcel(parcel, flags)
    }

    /**
     * 0 means no flattened content needs special handling, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WidgetsResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WidgetsResponse {
            val count = parcel.readInt()
            // Each widget was written with writeParcelable, which records its concrete class name,
            // so readParcelable needs a class loader that can resolve that Widget subclass and its
            // CREATOR. The count read first bounds the loop, so a count of zero gives an empty
            // list.
            val widgets = ArrayList<Widget?>(count)
            repeat(count) {
                widgets.add(parcel.readParcelable<Widget>(WidgetsResponse::class.java.classLoader))
            }
            // Arguments are read in the order writeToParcel wrote them: widget list, meta flag and
            // body, zipcode, then webviewShared flag and body. The cast to List<Widget> is
            // unchecked, hence the suppression on this method.
            return WidgetsResponse(
                widgets as List<Widget>,
                if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else WebviewShared.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WidgetsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetsResponse> = Creator()
    }
}
