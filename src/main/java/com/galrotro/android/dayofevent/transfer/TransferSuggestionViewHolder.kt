package com.galrotro.android.dayofevent.transfer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.transfer.UserViewModel

class TransferSuggestionViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    // The required click delegate is never supplied, so construction always fails.
    throw NullPointerException("userClickDelegate")
) {
    /**
     * Assigned by the adapter for each row; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userViewModel: UserViewModel

    interface UserClickDelegate {
        fun onClickUser()
    }
}
