/*
 * One-argument callback chosen by kind. Kind 1 opens a presale, kinds 2–4 build date texts, and
 * any other kind handles a remediation presale click by its access-info id. The date texts use the
 * same strings and formatter as the lambdas in the fragment's showSheetForRemediation.
 */
package com.galrotro.android.event.presales

import com.galrotro.android.R
import com.galrotro.android.event.presales.mvp.PresalesPresenterImpl
import com.galrotro.domain.common.model.listings.legacy.LegacyPresale

internal class PresalesFragmentCallback(private val fragment: PresalesBottomSheetFragment, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind.toInt()) {
            // Stores the presale as currentPresale before showing its page, so the fragment's
            // goBack later returns to the list.
            1 -> {
                val legacyPresale = input as LegacyPresale
                val presalesPresenter = (fragment.presenter as PresalesPresenterImpl)
                presalesPresenter.currentPresale = legacyPresale
                presalesPresenter.sendToView { presalesView ->
                    presalesView.showPresalePage(legacyPresale)
                }
                return Unit
            }

            // Kinds 2, 3 and 4 give the "ends", "starts" and "ended" text. Each returns null when
            // the needed date is missing, so the row has no body.
            2 -> {
                val legacyPresale = input as LegacyPresale
                val endDate = legacyPresale.endDate
                return endDate?.let {
                    fragment.getString(
                        R.string.listing_presale_date_ends,
                        fragment.presaleDateFormatter(endDate)
                    )
                }
            }

            3 -> {
                val legacyPresale = input as LegacyPresale
                val startDate = legacyPresale.startDate
                return startDate?.let {
                    fragment.getString(
                        R.string.listing_presale_date_starts,
                        fragment.presaleDateFormatter(startDate)
                    )
                }
            }

            4 -> {
                val legacyPresale = input as LegacyPresale
                val endDate = legacyPresale.endDate
                return endDate?.let {
                    fragment.getString(
                        R.string.listing_presale_date_ended,
                        fragment.presaleDateFormatter(endDate)
                    )
                }
            }

            else -> {
                // Any kind other than 1 to 4 expects a String id; a different input type throws
                // ClassCastException. The click is forwarded from inside withPresalesData.
                val accessInfoId = input as String
                val presalesPresenter = fragment.presenter as PresalesPresenterImpl
                presalesPresenter.withPresalesData { presalesData ->
                    presalesPresenter.clickRemediationPresale(accessInfoId)
                }
                return Unit
            }
        }
    }
}
