/*
 * Marker interface extending ProvidedEffects, with no members of its own.
 */
package com.galrotro.android.account.presentation.changepassword

import com.galrotro.oolong.core.effects.ProvidedEffects

interface ChangePasswordProvidedEffects : ProvidedEffects
