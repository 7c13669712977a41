package com.galrotro.android.event.ga.view

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One row of the ticket quantity list: shows the row's text (the selected wording when the row is
 * selected) and carries the selected state, so its background and text colour can follow it.
 */
class TicketQuantitySelectorView(context: Context) : AppCompatTextView(context), TicketQuantityAdapter.ItemView {

    init {
        gravity = Gravity.CENTER
    }

    override fun setData(viewModel: TicketQuantityAdapter.ItemViewModel) {
        text = viewModel.text
        isSelected = viewModel.selected
    }
}
