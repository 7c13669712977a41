/*
 * Adapts a mutable list for ListView-style widgets. getView reuses the recycled convertView when
 * one is given, otherwise asks the subclass for a new one through getNewView, then has setData
 * fill it with the item at that position.
 */
package com.galrotro.android.ui.adapter.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter



abstract class FastListAdapter<T> : BaseAdapter {
    var items: MutableList<T>

    constructor(context: Context) : this(context, ArrayList<T>())

    constructor(context: Context, items: MutableList<T>) {
        this.items = items
    }

    final override fun getCount(): Int {
        return items.size
    }

    final override fun getItem(position: Int): Any? {
        return items[position]
    }

    /**
     * The id is the position itself, so when the list changes it stays with the row, not with the
     * item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    final override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = getNewView(parent.getContext(), parent)
        }
        setData(convertView, items[position], position)
        return convertView
    }

    abstract fun setData(view: View, data: T, position: Int)

    abstract fun getNewView(context: Context, parent: ViewGroup?): View
}
