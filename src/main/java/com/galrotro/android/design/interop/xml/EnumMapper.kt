package com.galrotro.android.design.interop.xml

internal open class EnumMapper<E : Enum<E>>(
    enums: Array<E>,
    associations: Map<E, Int>,
    /**
     * What XML property does this mapper map?
     */
    subject: String,
) {

    /**
     * Enums missing from associations are keyed under null. If codes repeat, only the later enum
     * is kept.
     */
    private val enumMap: Map<Int?, E> = enums.associateBy { associations[it] }
}
