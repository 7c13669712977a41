package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import android.os.Parcelable
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.domain.common.model.event.Event
import kotlinx.parcelize.Parcelize
import java.util.Date

class HybridMapboxUiEventFragment : BaseGalroTroFragment(), PresalesContract.Listener {

    sealed class Configuration(
        open val params: Params,
        open val rawUri: Uri?,
    ) : Parcelable {

        @Parcelize
        data class ByEventId(
            val eventId: Long,
            override val params: Params,
            override val rawUri: Uri?,
        ) : Configuration(params, rawUri)

        @Parcelize
        data class ByEvent(
            val event: Event,
            override val params: Params,
            override val rawUri: Uri?,
        ) : Configuration(params, rawUri)

        @Parcelize
        data class ByPerformerSlugAndDatte(
            val performerSlug: String,
            val date: Date,
            override val params: Params,
            override val rawUri: Uri?,
        ) : Configuration(params, rawUri)

        /**
         * Every field has a default, so Params() is a valid empty set with no marketing values and
         * no listing selection.
         */
        @Parcelize
        data class Params(
            val rawLinkUri: Uri? = null,
            val marketingParams: MarketingParams = MarketingParams(),
            val accessCode: String? = null,
            val previewToken: String? = null,
            val listingIdSelection: ListingIdSelection = ListingIdSelection.None,
        ) : Parcelable {

            @Parcelize
            data class MarketingParams(
                val aid: String? = null,
                val rid: String? = null,
                val pid: String? = null,
            ) : Parcelable

            /**
             * A configuration holds at most one listing selection, either highlighted or checked
             * out.
             */
            sealed class ListingIdSelection : Parcelable {
                @Parcelize
                data class Highlight(val listingId: String) : ListingIdSelection()

                @Parcelize
                data class CheckOut(val listingId: String) : ListingIdSelection()

                @Parcelize
                object None : ListingIdSelection()
            }
        }
    }

}
