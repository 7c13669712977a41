/*
 * Module that holds the category view model's InitModel, fixed at construction, and hands back
 * that same instance whenever it is asked to provide one.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel

public class ContactSupportSelectCategoryFragmentModule(
    public val model: ContactSupportSelectCategoryViewModel.InitModel,
) {
    public fun providesModelInitializer(): ContactSupportSelectCategoryViewModel.InitModel = model
}
