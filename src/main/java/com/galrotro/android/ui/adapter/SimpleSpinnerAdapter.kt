package com.galrotro.android.ui.adapter

import android.database.DataSetObserver

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.ui.databinding.SgItemSpinnerDropDownBinding
import com.galrotro.android.ui.databinding.SgItemSpinnerSelectionBinding

/**
 * normalTextFunction labels the closed spinner, and dropDownTextFunction labels each row of the
 * open list.
 */
class SimpleSpinnerAdapter<DataType>(
    val normalTextFunction: (DataType) -> String,
    val dropDownTextFunction: (DataType) -> String
) : MaterialSpinnerAdapter<DataType, SimpleSpinnerAdapter.ViewHolderNormal, SimpleSpinnerAdapter.ViewHolderDropDown>() {
    /**
     * Null keeps the layout's own text style.
     */
    var typeface: Int? = null

    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
    }

    class ViewHolderDropDown(val binding: SgItemSpinnerDropDownBinding) : RecyclerView.ViewHolder(binding.rootView) {
    }

    class ViewHolderNormal(val binding: SgItemSpinnerSelectionBinding) : RecyclerView.ViewHolder(binding.rootView) {
    }

    /**
     * Constructing the builder creates the adapter immediately. Read it from simpleSpinnerAdapter.
     */
    class Builder<DataType>(normalTextFunction: (DataType) -> String, dropDownTextFunction: (DataType) -> String) {
        val simpleSpinnerAdapter = SimpleSpinnerAdapter(
            normalTextFunction, dropDownTextFunction
        )
    }
}
