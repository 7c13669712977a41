/*
 * Serves as the base view holder for history rows. It holds the AuthUser and looks up the avatar,
 * summary and info views that all subclasses share. Construction injects the crash reporter
 * through the view component taken from the item view's context.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.domain.common.model.user.AuthUser
import javax.inject.Inject

abstract class ViewHolderHistory(
    itemView: View,
    @JvmField val authUser: AuthUser
) : RecyclerView.ViewHolder(itemView) {

    @Inject
    @JvmField
    var crashReporter: CrashReporter? = null

    /**
     * This runs after the crashReporter initializer because Kotlin runs initializers in source
     * order. If it moved above that property, the `= null` initializer would wipe out the injected
     * value.
     */
    init {
        (GalroTroDaggerUtils.getViewComponent<TransactionsInjector>(itemView.context, null) as TransactionsInjector).inject(this)
    }

    /**
     * The `!!` makes construction throw if the layout lacks view_avatar, text_summary or
     * text_info.
     */
    @JvmField
    val userAvatarView: UserAvatarView = itemView.findViewById<UserAvatarView>(R.id.view_avatar)!!

    @JvmField
    val textSummary: TextView = itemView.findViewById<TextView>(R.id.text_summary)!!

    @JvmField
    val textInfo: TextView = itemView.findViewById<TextView>(R.id.text_info)!!
}
