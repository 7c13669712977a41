/*
 * Binds list metadata to a pagination footer row by passing the data straight to the item view,
 * which must be a ViewPaginationFooter.
 */
package com.galrotro.android.ui.adapter.viewholders

import android.annotation.SuppressLint
import android.view.View

import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.view.ViewPaginationFooter

@SuppressLint("WrongConstant")
class ViewHolderPaginationFooter(view: View) : ViewHolderData<ListMetadata>(view) {
    override fun onBindData(data: ListMetadata) {
        (itemView as ViewPaginationFooter).onBindData(data)
    }
}
