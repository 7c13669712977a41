/*
 * Gson-mapped, parcelable list of lotteries under "lotteries"; both the list and each element may
 * be null.
 */
package com.galrotro.android.lottery.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LotteriesResponse(@SerializedName("lotteries") val lotteries: List<Lottery?>?) : Parcelable
