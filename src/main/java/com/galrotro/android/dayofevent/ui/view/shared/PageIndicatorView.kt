/*
 * Page counter that shows the current and last page numbers from the sge_page_indicator layout.
 * setTotalPages records the count, writes it as the last page label and makes the view visible.
 * setCurrentPage then updates the current label only within that count, so it must be called after
 * setTotalPages.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.databinding.SgePageIndicatorBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.widgets.GalroTroTextView

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private var totalPages = 0

    val binding: SgePageIndicatorBinding

    init {
        // Inflation must come first, since the binding's lookups search this view's children.
        layoutInflater.inflate(R.layout.sge_page_indicator, this)
        binding = SgePageIndicatorBinding(
            this,
            requireChild<ImageView>(R.id.sme_paging_icon),
            requireChild<GalroTroTextView>(R.id.first_page),
            requireChild<GalroTroTextView>(R.id.last_page),
            requireChild<GalroTroTextView>(R.id.current_page)
        )
    }

    // looks up a bound child view and fails with its resource name when it is missing
    private fun <T : View> requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun setTotalPages(total: Int) {
        totalPages = total
        binding.lastPage.text = total.toString()
        visibility = View.VISIBLE
    }

    fun setCurrentPage(page: Int) {
        // With totalPages 5, page 5 is shown and page 6 is ignored; before setTotalPages the limit
        // is 0, and there is no lower bound.
        if (page <= totalPages) {
            binding.currentPage.text = page.toString()
        }
    }
}
