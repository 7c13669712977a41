package com.galrotro.android.support.ui

public class ContactSupportSelectCategoryModule(
    public val initModel: () -> InitModel,
)
