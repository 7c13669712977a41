/*
 * RecyclerView holder that keeps its item view under its concrete type T.
 */
package com.galrotro.android.ui.adapter.recycler.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TypedHolder<T : View>(val view: T) : RecyclerView.ViewHolder(view)
