/*
 * Turns a LyftEstimateData into display text: a whole-unit cost range for USD data, and a
 * pluralised hours or minutes ETA string; both return null for Error, Unknown or unusable values.
 */
package com.galrotro.rally.view.legacy.widgets.directions.lyft

import android.content.Context
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.galrotro.android.R

object LyftEstimateFormatterUtils {
    fun getLyftCostEstimate(data: LyftEstimateData): String? {
        when (data) {
            is LyftEstimateData.Data -> {
                val isUsd = (data.currency?.toLowerCase(Locale.current) ?: "") == "usd"
                // Integer division by 100 turns 1250 into 12, and a missing value becomes 0, which
                // suppresses the range.
                val min = (data.costEstimateMin?.div(100)) ?: 0
                val max = (data.costEstimateMax?.div(100)) ?: 0

                if (isUsd && min > 0 && max > 0) {
                    return "$min-$max"
                }
            }
            is LyftEstimateData.Error,
            is LyftEstimateData.Unknown ->  return null
        }

        return null
    }

    fun getLyftEtaEstimate(context: Context, data: LyftEstimateData): String? {
        when (data) {
            is LyftEstimateData.Data -> {
                val elapsed = data.eta?.toLong() ?: return null
                val hours = (elapsed / 3600).toInt()
                // Minutes are a total, not the remainder after hours, and a non-zero hour count
                // wins: an eta of 5400 gives 1 hour, 119 gives 1 minute, and anything under 60
                // gives null.
                val mins = (elapsed / 60).toInt()

                return if (hours != 0) {
                    context.resources.getQuantityString(R.plurals.sg_lyft_eta_estimate_hours, hours, hours)
                } else if (mins != 0) {
                    context.resources.getQuantityString(R.plurals.sg_lyft_eta_estimate_mins, mins, mins)
                } else {
                    null
                }
            }
            is LyftEstimateData.Error,
            is LyftEstimateData.Unknown -> return null
        }
    }
}
