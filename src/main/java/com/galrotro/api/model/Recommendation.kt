/*
 * Holds a scored event recommendation with its similar events. It reads from JSON with either Gson
 * or kotlinx.serialization, where similarEvents is taken from the key similar_events. It can also
 * be passed between Android components as a Parcelable.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.SimilarEvents
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Recommendation(
    var score: Double,
    var event: com.galrotro.domain.common.model.event.Event?,
    @SerializedName("similar_events")
    @SerialName("similar_events")
    var similarEvents: SimilarEvents?
) : Parcelable {
    /**
     * Fields are written as score, event, similarEvents, and createFromParcel reads them back in
     * this same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(score)
        parcel.writeParcelable(event, flags)
        parcel.writeParcelable(similarEvents, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Recommendation> {
        override fun createFromParcel(parcel: Parcel) = Recommendation(
            parcel.readDouble(),
            parcel.readParcelable(Recommendation::class.java.classLoader),
            parcel.readParcelable(Recommendation::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<Recommendation?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Recommendation> = Creator()
    }
}
