/*
 * Wraps a program key string in an inline value class, so the type keeps it apart from plain
 * strings.
 */
package com.galrotro.android.incentiveprogram.core.model

import kotlin.jvm.JvmInline

@JvmInline
value class IncentiveProgramKey(val value: String)
