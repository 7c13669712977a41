/*
 * Declares a provider that builds a ContactSupportSelectCategoryComponent from the
 * ContactSupportSelectCategoryModule it is given.
 */
package com.galrotro.android.support.ui

public interface ContactSupportSelectCategoryComponentProvider {
    public fun newContactSupportSelectCategoryComponent(
        contactSupportSelectCategoryModule: ContactSupportSelectCategoryModule,
    ): ContactSupportSelectCategoryComponent
}
