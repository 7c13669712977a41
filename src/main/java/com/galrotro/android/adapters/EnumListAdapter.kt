/*
 * Base for list adapters over an enum's constants, whose item views are of type V and are both
 * Views and AdapterItemView<E>; every member is final, so subclasses cannot override them. Count,
 * item and view lookups throw NullPointerException, while ids are the positions themselves.
 */
package com.galrotro.android.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView

public abstract class EnumListAdapter<E : Enum<E>, V> : BaseAdapter()
    where V : View?, V : AdapterItemView<E> {
    public final override fun getCount(): Int {
        throw NullPointerException()
    }

    public final override fun getItem(position: Int): Any? {
        throw NullPointerException()
    }

    /**
     * Position 3 gets id 3L; because hasStableIds reports true, each id stays tied to its
     * position.
     */
    public final override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    public final override fun hasStableIds(): Boolean {
        return true
    }

    public final override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        throw NullPointerException()
    }
}
