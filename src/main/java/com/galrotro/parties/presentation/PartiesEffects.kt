/*
 * Injectable holder that exposes CreatePartyLogic and GetPartyLogic as public properties.
 */
package com.galrotro.parties.presentation

import com.galrotro.parties.core.logic.CreatePartyLogic
import com.galrotro.parties.core.logic.GetPartyLogic
import javax.inject.Inject

class PartiesEffects @Inject constructor(
    val createPartyLogic: CreatePartyLogic,
    val getPartyLogic: GetPartyLogic,
)
