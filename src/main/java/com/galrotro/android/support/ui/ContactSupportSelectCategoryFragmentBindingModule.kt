/*
 * Abstract Dagger module with an empty body and no annotation arguments, so it contributes
 * nothing.
 */
package com.galrotro.android.support.ui

import dagger.Module

@Module
abstract class ContactSupportSelectCategoryFragmentBindingModule {

}
