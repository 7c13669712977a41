package com.galrotro.android.support.ui

/**
 * Carries the init model into the component, where bindings can read it.
 */
public class ContactSupportSelectCategoryFragmentModule(
    public val initModel: ContactSupportSelectCategoryFragmentInitModel,
)
