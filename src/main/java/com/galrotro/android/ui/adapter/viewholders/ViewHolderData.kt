/*
 * Base holder that stores the item passed to bindData in data, which is null until first bound,
 * then calls the subclass's onBindData.
 */
package com.galrotro.android.ui.adapter.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 *
 * @param DataType type of object cast in ViewHolder
 */

abstract class ViewHolderData<DataType>(view: View) : RecyclerView.ViewHolder(view) {

    var data: DataType? = null

    fun bindData(data: DataType) {
        this.data = data
        onBindData(data)
    }

    abstract fun onBindData(data: DataType)
}
