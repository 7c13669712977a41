package com.galrotro.domain.common.model.widgets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val version: String?,
    val shared: WebviewShared?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetsResponse> =
            object : Parcelable.Creator<WidgetsResponse> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): WidgetsResponse {
                    val size = parcel.readInt()
                    val widgets = ArrayList<Widget?>(size)
                    repeat(size) {
                        // Elements are read as a count followed by each Widget written with its
                        // class name, resolved through this class's loader. A negative count makes
                        // the ArrayList constructor throw.
                        widgets.add(parcel.readParcelable<Widget>(WidgetsResponse::class.java.classLoader))
                    }
                    // Optional values are preceded by an int flag telling whether they are present.
                    val meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel)
                    // Reads happen strictly in this order: widgets, meta flag and body, version,
                    // shared flag and body. The writer must emit them in the same order.
                    val version = parcel.readString()
                    // Any nonzero flag means present. This matches the == 0 test used for meta.
                    val shared = if (parcel.readInt() != 0) WebviewShared.CREATOR.createFromParcel(parcel) else null
                    return WidgetsResponse(
                        widgets as List<Widget>,
                        meta,
                        version,
                        shared,
                    )
                }

                override fun newArray(size: Int): Array<WidgetsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * During JSON decoding, the "widget_type" field picks the subclass.
     */
    @Serializable
    @JsonClassDiscriminator("widget_type")
    sealed class Widget : Parcelable {

        @Serializable
        data class Spotify(
            val id: String,
            val version: String,
            val data: Data?,
            val configurationId: Int?,
            val configurationName: String?,
        ) : Widget() {

            @Serializable
            data class Data(
                val tracks: List<Track>?,
            ) : Parcelable {

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel): Data {
                            // A leading int flags whether the track list is present.
                            val tracks = if (parcel.readInt() == 0) {
                                null
                            } else {
                                val size = parcel.readInt()
                                // A negative size makes this constructor throw, as it does for the
                                // widget list.
                                val list = ArrayList<Track>(size)
                                repeat(size) {
                                    list.add(Track.CREATOR.createFromParcel(parcel))
                                }
                                list
                            }
                            return Data(tracks)
                        }

                        override fun newArray(size: Int): Array<Data?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                @Serializable
                data class Track(
                    val id: String?,
                    @SerialName("performerId")
                    val performerId: String?,
                    val artist: String?,
                    val name: String?,
                    @SerialName("preview_url")
                    val previewUrl: String?,
                    @SerialName("spotify_url")
                    val spotifyUrl: String?,
                    @SerialName("album_art_url")
                    val albumArtUrl: String?,
                ) : Parcelable {

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Track> =
                            object : Parcelable.Creator<Track> {
                                override fun createFromParcel(parcel: Parcel): Track {
                                    return Track(
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                    )
                                }

                                override fun newArray(size: Int): Array<Track?> {
                                    return arrayOfNulls(size)
                                }
                            }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    /**
                     * The field order here must match the seven readString calls in
                     * Track.CREATOR.createFromParcel.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        with(dest) {
                            writeString(id)
                            writeString(performerId)
                            writeString(artist)
                            writeString(name)
                            writeString(previewUrl)
                            writeString(spotifyUrl)
                            writeString(albumArtUrl)
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // The local copy lets the compiler smart-cast the property to non-null.
                    val tracks = tracks
                    if (tracks == null) {
                        // A null track list becomes a single 0 and nothing more. An empty list
                        // writes 1 then 0, so it reads back as an empty list rather than null.
                        dest.writeInt(0)
                        return
                    }
                    dest.writeInt(1)
                    dest.writeInt(tracks.size)
                    for (track in tracks) {
                        // Tracks are written inline, without a class name. Data.CREATOR reads them
                        // back with Track.CREATOR directly, so the two must stay paired.
                        track.writeToParcel(dest, flags)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Spotify> =
                    object : Parcelable.Creator<Spotify> {
                        override fun createFromParcel(parcel: Parcel): Spotify {
                            // id and version are asserted non-null, so a null string in either
                            // slot throws here. configurationId is a presence flag followed by the
                            // int, so a present 0 stays distinguishable from null.
                            return Spotify(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
                                if (parcel.readInt() != 0) parcel.readInt() else null,
                                parcel.readString(),
                            )
                        }

                        override fun newArray(size: Int): Array<Spotify?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }
}
