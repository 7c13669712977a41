/*
 * Declares a component whose one member exposes a ViewModelFactory.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.lifecycle.ViewModelFactory

public interface ContactSupportSelectCategoryComponent {
    public val viewModelFactory: ViewModelFactory
}
