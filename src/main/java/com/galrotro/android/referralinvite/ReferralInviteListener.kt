/*
 * Callbacks for taps on the header's terms link and on share options.
 */
package com.galrotro.android.referralinvite

import com.galrotro.android.ui.presenter.referralinvite.ShareOption

interface ReferralInviteListener {
    fun onHeaderTermsAndConditionsClicked()
    fun onShareOptionClicked(shareOption: ShareOption)
}
