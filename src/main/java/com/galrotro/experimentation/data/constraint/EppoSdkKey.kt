/*
 * Wraps the Eppo SDK key string in a serializable value type behind a sealed interface.
 */
package com.galrotro.experimentation.data.constraint

import com.galrotro.domain.common.constraint.StringValue
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Eppo SDK key.
 */
@Serializable
public sealed interface EppoSdkKey : StringValue {

    /**
     * JvmInline lets Impl be represented as a bare String at runtime where possible.
     */
    @JvmInline
    @Serializable
    public value class Impl(override val value: String) : EppoSdkKey
}
