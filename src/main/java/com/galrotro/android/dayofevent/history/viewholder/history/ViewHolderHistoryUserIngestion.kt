/*
 * Serves as the history view holder for user-ingestion rows, with only the base views.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.domain.common.model.user.AuthUser

class ViewHolderHistoryUserIngestion(view: View, user: AuthUser) : ViewHolderHistory(view, user)
