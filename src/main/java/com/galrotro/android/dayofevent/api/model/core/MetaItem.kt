/*
 * Pairs a nullable value with a nullable label, Parcelable.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetaItem(val value: String?, val label: String?) : Parcelable
