/*
 * Models each ticket action bar button as one of a closed set of data classes carrying a label, an
 * enabled flag and a click handler, with each class fixing its own drawable icon.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.annotation.DrawableRes
import com.galrotro.android.R

/**
 * Typed actions that can be displayed in the ticket action bar.
 */
sealed interface TicketActionBarAction {
    val text: String
    val enabled: Boolean
    val onClick: () -> Unit

    /**
     * The annotation targets the getter, so lint checks that each implementation returns a
     * drawable resource.
     */
    @get:DrawableRes
    val iconResId: Int

    data class ViewParty(
        override val text: String,
        override val enabled: Boolean,
        override val onClick: () -> Unit,
    ) : TicketActionBarAction {
        /**
         * iconResId is a getter outside the constructor, so it takes no part in equals, hashCode,
         * copy or toString.
         */
        override val iconResId: Int
            get() = R.drawable.ic_view_party_24
    }

    data class CreateParty(
        override val text: String,
        override val enabled: Boolean,
        override val onClick: () -> Unit
    ) : TicketActionBarAction {
        override val iconResId: Int
            get() = R.drawable.ic_share_parties
    }

    /**
     * ManageParty uses the same icon as ViewParty, so only the class tells the two apart.
     */
    data class ManageParty(
        override val text: String,
        override val enabled: Boolean,
        override val onClick: () -> Unit
    ) : TicketActionBarAction {
        override val iconResId: Int
            get() = R.drawable.ic_view_party_24
    }


    data class Sell(
        override val text: String,
        override val enabled: Boolean,
        override val onClick: () -> Unit
    ) : TicketActionBarAction {
        override val iconResId: Int
            get() = R.drawable.ic_sell
    }

    data class Send(
        override val text: String,
        override val enabled: Boolean,
        override val onClick: () -> Unit
    ) : TicketActionBarAction {
        override val iconResId: Int
            get() = R.drawable.ic_send
    }
}
