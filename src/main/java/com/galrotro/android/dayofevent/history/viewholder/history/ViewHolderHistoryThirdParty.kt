/*
 * Serves as the history view holder for third-party rows, with only the base views.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.domain.common.model.user.AuthUser

class ViewHolderHistoryThirdParty(view: View, user: AuthUser) : ViewHolderHistory(view, user)
