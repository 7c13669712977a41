/*
 * Source-only annotation tagging a class with an ApiErrorClass type and a SINGLE or MULTIPLE
 * style; compilation discards it.
 */
package com.galrotro.domain.common.model.error

import kotlin.reflect.KClass

@Deprecated("")
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
public annotation class ApiErrorStyle(
    val errorClass: KClass<out ApiErrorClass>,
    val style: Style
) {

    public enum class Style {
        SINGLE,
        MULTIPLE,
    }
}
