package com.galrotro.android.support.platform

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the contact support sheet offers: the categories of one origin, or a choice of topics, each
 * with its own categories. Parcelable, so it can travel in fragment arguments and intents.
 */
public sealed class Configuration : Parcelable {
    public abstract val origin: SupportOrigin

    public abstract val title: String

    public val supportOrigin: SupportOrigin
        get() = origin

    /**
     * Only the origin is known; [categories] are shown if the origin's own categories cannot be
     * loaded.
     */
    @Parcelize
    public data class OnlyOrigin(
        override val origin: SupportOrigin,
        override val title: String,
        val categories: List<SupportCategory>,
    ) : Configuration()

    @Parcelize
    public data class OnlyCategories(
        override val origin: SupportOrigin,
        override val title: String,
        val categories: List<SupportCategory>,
    ) : Configuration()

    @Parcelize
    public data class MultipleTopics(
        override val origin: SupportOrigin,
        override val title: String,
        val topics: List<Topic>,
    ) : Configuration()
}
