/*
 * Models the support categories a topic can offer as a closed set of parcelable values. Each one
 * is either a web page, flagged for authenticated redirect, or a list of contact methods.
 */
package com.galrotro.android.support.platform

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public sealed class SupportCategory : Parcelable {
    public abstract val title: String

    @Parcelize
    public data class SupportWebview(
        override val title: String,
        val url: String,
        val useAuthenticatedRedirect: Boolean,
    ) : SupportCategory(), Parcelable

    @Parcelize
    public data class SupportContactMethods(
        override val title: String,
        val contactMethods: ArrayList<ContactMethod>,
    ) : SupportCategory(), Parcelable
}
