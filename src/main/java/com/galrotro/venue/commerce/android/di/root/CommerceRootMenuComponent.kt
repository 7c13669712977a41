/*
 * Declares an empty internal Dagger subcomponent with no provision or injection methods.
 */
package com.galrotro.venue.commerce.android.di.root

import dagger.Subcomponent

@Subcomponent
internal interface CommerceRootMenuComponent
