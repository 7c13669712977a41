/*
 * Component contract for the category-selection fragment: it injects that fragment's members and
 * supplies a ViewModelFactory.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.lifecycle.ViewModelFactory

interface ContactSupportSelectCategoryFragmentComponent {
    fun inject(fragment: ContactSupportSelectCategoryFragment)

    fun getViewModelFactory(): ViewModelFactory
}
