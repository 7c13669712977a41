/*
 * Turns a map from error reason to email entries into an Epoxy list. Each reason gets a header
 * model, followed by one row model per email. Every row gets its reason and the listener passed in
 * here.
 */
package com.galrotro.android.referralemail

import android.content.Context
import com.galrotro.android.epoxy.SgTypedEpoxyController

class ReferralEmailErrorController(
    context: Context,
    val listener: ErrorRowListener
) : SgTypedEpoxyController<Map<String, List<ErrorEmailModel>>>(context) {

    override fun buildModels(data: Map<String, List<ErrorEmailModel>>) {
        // Headers come in the map's iteration order. Each header's id is its reason string, and
        // each row's id is its email address.
        data.forEach { (key, value) ->
            val title = ReferralEmailErrorReasonView_()
                .reason(key)
                .id(key)
            add(title)

            value.forEach { errorModel ->
                val rowView = ReferralEmailErrorRowView_()
                    .id(errorModel.emailAddress)
                    .errorModel(errorModel)
                    .errorReason(key)
                    .listener(listener)
                add(rowView)
            }
        }
    }
}
