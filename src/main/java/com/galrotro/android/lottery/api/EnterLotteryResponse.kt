/*
 * Gson-mapped, parcelable reply to entering a lottery; the lottery sits nested under "entry", and
 * either level may be null.
 */
package com.galrotro.android.lottery.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnterLotteryResponse(@SerializedName("entry") val entry: Entry?) : Parcelable {
    @Parcelize
    data class Entry(@SerializedName("lottery") val lottery: Lottery?) : Parcelable
}
