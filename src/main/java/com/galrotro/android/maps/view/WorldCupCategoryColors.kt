package com.galrotro.android.maps.view

import android.content.Context
import com.galrotro.android.R

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/**
 * Resolves per-category map text colors in two forms: a packed color int chosen by category name
 * and selection state, or a Compose Color chosen by numeric category id. Unknown keys give null in
 * both, so callers must handle a missing color.
 */
object WorldCupCategoryColors {
    /**
     * Matches the names category-1 to category-4 to their selected or default color resource and
     * returns the resolved ARGB int; any other string, null included, gives null, e.g.
     * "category-2" with isSelected false gives the category 02 default color.
     */
    @ColorInt
    fun getColor(context: Context, category: String?, isSelected: Boolean): Int? {
        return when (category) {
            "category-1" -> ContextCompat.getColor(
                context,
                if (isSelected) R.color.maps_text_category_01_selected else R.color.maps_text_category_01_default,
            )
            "category-2" -> ContextCompat.getColor(
                context,
                if (isSelected) R.color.maps_text_category_02_selected else R.color.maps_text_category_02_default,
            )
            "category-3" -> ContextCompat.getColor(
                context,
                if (isSelected) R.color.maps_text_category_03_selected else R.color.maps_text_category_03_default,
            )
            "category-4" -> ContextCompat.getColor(
                context,
                if (isSelected) R.color.maps_text_category_04_selected else R.color.maps_text_category_04_default,
            )
            else -> null
        }
    }

    /**
     * Ids 143 to 146 map in order to the selected colors of categories 01 to 04, wrapped in a
     * Compose Color; every other id gives null, and this overload has no default variant.
     */
    fun getColor(context: Context, categoryId: Long): Color? {
        return when (categoryId) {
            143L -> Color(context.getColor(R.color.maps_text_category_01_selected))
            144L -> Color(context.getColor(R.color.maps_text_category_02_selected))
            145L -> Color(context.getColor(R.color.maps_text_category_03_selected))
            146L -> Color(context.getColor(R.color.maps_text_category_04_selected))
            else -> null
        }
    }
}
