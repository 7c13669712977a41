package com.galrotro.android.listings.core

interface ListingsPackagesController {
    companion object {
        /**
         * None, Default, or Single carrying its own text.
         */
        sealed class NewPackageNotification {
            object None : NewPackageNotification()
            object Default : NewPackageNotification()
            data class Single(val text: String) : NewPackageNotification()
        }
    }
}
