/*
 * Hands ActivationMode's reverse lookup and class to the generic ApiEnumSerializer, which the enum
 * names as its serializer.
 */
package com.galrotro.domain.common.model.twofactor.authentication

import com.galrotro.domain.common.model.ApiEnumSerializer

object ActivationModeSerializer : ApiEnumSerializer<ActivationMode>(
    ActivationMode.Companion::getEnumForValue,
    ActivationMode::class
)
