package com.galrotro.android.dayofevent.history.viewholder.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galrotro.android.R
import com.galrotro.api.model.transactions.Transaction

/**
 * Placeholder row for transactions without a dedicated row; bindData leaves the view untouched.
 */
class ViewHolderTransactionDefault(
    parent: ViewGroup,
) : ViewHolderTransaction(
    LayoutInflater.from(parent.context).inflate(R.layout.galrotro__history__item_default, parent, false)
) {
    override fun bindData(data: Transaction, markets: List<*>) {
    }
}
