/*
 * Marker interface for the user edit screen that adds no members to ProvidedEffects.
 */
package com.galrotro.android.account.presentation.useredit

import com.galrotro.oolong.core.effects.ProvidedEffects

public interface UserEditProvidedEffects : ProvidedEffects
