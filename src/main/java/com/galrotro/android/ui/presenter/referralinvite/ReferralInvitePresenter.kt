/*
 * Invite screen presenter contract: ReferralInviteListener callbacks plus handling a sent email
 * count and the close action.
 */
package com.galrotro.android.ui.presenter.referralinvite

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.referralinvite.ReferralInviteListener
import com.galrotro.android.ui.view.referralinvite.ReferralInviteUIView

interface ReferralInvitePresenter : Presenter<ReferralInviteUIView>, ReferralInviteListener {

    fun onEmailSentSuccessfully(count: Int)

    fun onCloseClicked()
}
