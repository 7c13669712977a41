package com.galrotro.android.auth.view

/** Forwards to [action]; both [classId] values do the same. */
class OneTimePasswordLambda16(
    private val action: Function0<*>,
    private val classId: Byte
) : Function0<Any?> {

    override fun invoke(): Any? {
        // classId only chooses the branch. Both branches call action once and return Unit.
        return when (classId.toInt()) {
            0 -> {
                action.invoke()
                Unit
            }
            else -> {
                action.invoke()
                Unit
            }
        }
    }
}
