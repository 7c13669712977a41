/*
 * Builds a category-fragment component from a given module, so the host decides how the fragment's
 * dependencies are supplied.
 */
package com.galrotro.android.support.ui

public interface ContactSupportSelectCategoryFragmentComponentProvider {
    public fun newContactSupportSelectCategoryFragmentComponent(
        module: ContactSupportSelectCategoryFragmentModule
    ): ContactSupportSelectCategoryFragmentComponent
}
