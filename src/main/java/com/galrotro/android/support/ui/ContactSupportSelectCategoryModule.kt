/*
 * Carries a function that produces the InitModel, so the value is built only when the function is
 * invoked.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel.InitModel

public class ContactSupportSelectCategoryModule(
    public val initModel: () -> InitModel,
)
