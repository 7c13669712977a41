/*
 * Spinner adapter that shows each item as text, using one function for the closed selection and
 * another for the drop-down rows. It inflates view-binding layouts for both holder kinds. It can
 * apply a typestyle to the selection text, and it hides the selection's drop-down image while the
 * adapter is disabled.
 */
package com.galrotro.android.ui.adapter

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.R
import com.galrotro.android.design.typography.Typestyles.applyTypestyle
import com.galrotro.android.ui.databinding.SgItemSpinnerDropDownBinding
import com.galrotro.android.ui.databinding.SgItemSpinnerSelectionBinding

class SimpleSpinnerAdapter<DataType>(
    val normalTextFunction: (DataType) -> String,
    val dropDownTextFunction: (DataType) -> String
) : MaterialSpinnerAdapter<DataType, SimpleSpinnerAdapter.ViewHolderNormal, SimpleSpinnerAdapter.ViewHolderDropDown>() {
    /**
     * Read only when a selection holder is created, so setting it later affects only newly created
     * views; null leaves the layout's own style.
     */
    var typeface: Int? = null

    override fun onCreateNormalViewHolder(parent: ViewGroup): ViewHolderNormal {
        // Inflated with no parent, so the root's layout params are not resolved against the
        // spinner.
        val binding = SgItemSpinnerSelectionBinding.inflate(
            LayoutInflater.from(parent.context),
            null,
            false
        )
        val normalHolder = ViewHolderNormal(binding)
        typeface?.let {
            normalHolder.binding.textItem.applyTypestyle(it)
        }
        return normalHolder
    }

    override fun onBindNormalViewHolder(holder: ViewHolderNormal, position: Int) {
        holder.binding.textItem.text = normalTextFunction.invoke(_data[position])
        // Read at bind time, so a change to enabled shows once the spinner rebinds its views.
        holder.binding.imageDropDown.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun onCreateDropDownViewHolder(parent: ViewGroup): ViewHolderDropDown {
        val rootView = LayoutInflater.from(parent.context).inflate(
            R.layout.sg_item_spinner_drop_down,
            null,
            false
        )
        return ViewHolderDropDown(SgItemSpinnerDropDownBinding.bind(rootView))
    }

    override fun onBindDropDownViewHolder(holder: ViewHolderDropDown, position: Int) {
        holder.binding.textItem.text = dropDownTextFunction.invoke(_data[position])
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
    }

    class ViewHolderDropDown(val binding: SgItemSpinnerDropDownBinding) : RecyclerView.ViewHolder(binding.rootView) {
    }

    class ViewHolderNormal(val binding: SgItemSpinnerSelectionBinding) : RecyclerView.ViewHolder(binding.rootView) {
    }

    /**
     * Creates the adapter at once and only exposes it.
     */
    class Builder<DataType>(normalTextFunction: (DataType) -> String, dropDownTextFunction: (DataType) -> String) {
        val simpleSpinnerAdapter = SimpleSpinnerAdapter(
            normalTextFunction, dropDownTextFunction
        )
    }
}
