/*
 * Models the steps of the contact-support flow as a closed set of parcelable values. A categories
 * step holds a selection configuration and an id. A topics step and a contact-methods step each
 * pair a support origin with their list.
 */
package com.galrotro.android.support.ui

import android.os.Parcelable

import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.Topic
import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel

import java.util.UUID

import kotlinx.parcelize.Parcelize

public sealed interface ContactSupportStep : Parcelable {
    @Parcelize
    public data class Categories(
        val configuration: ContactSupportSelectCategoryViewModel.Model.Configuration,
        val id: String,
    ) : ContactSupportStep

    @Parcelize
    public data class Topics(
        val supportOrigin: SupportOrigin,
        val topics: ArrayList<Topic>,
    ) : ContactSupportStep

    @Parcelize
    public data class Methods(
        val supportOrigin: SupportOrigin,
        val contactMethods: ArrayList<ContactMethod>,
    ) : ContactSupportStep

    public companion object {
        /**
         * Gives each Categories a fresh random UUID id. Two steps built from equal configurations
         * therefore still compare unequal as data classes.
         */
        public fun categories(
            configuration: ContactSupportSelectCategoryViewModel.Model.Configuration,
        ): Categories = Categories(
            configuration = configuration,
            id = UUID.randomUUID().toString(),
        )
    }
}
