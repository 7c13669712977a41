/*
 * Gson-mapped, parcelable wrapper for one lottery under "lottery", which may be null.
 */
package com.galrotro.android.lottery.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LotteryResponse(@SerializedName("lottery") val lottery: Lottery?) : Parcelable
