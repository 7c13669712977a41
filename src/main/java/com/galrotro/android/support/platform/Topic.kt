/*
 * Holds one parcelable support topic: a title, an optional subtitle and its support categories.
 */
package com.galrotro.android.support.platform

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class Topic(
    val title: String,
    val subtitle: String?,
    val supportCategories: ArrayList<SupportCategory>,
) : Parcelable
