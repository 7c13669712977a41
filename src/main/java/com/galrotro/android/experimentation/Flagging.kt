package com.galrotro.android.experimentation

/**
 * Evaluates feature flags for the app. An implementation with no service behind it answers null,
 * so callers fall back to their default variation.
 */
interface Flagging {

    /**
     * The decision for [flag] under [context], or null when no decision is available.
     */
    fun decide(flag: Flag, context: Map<String, Attribute>): Decision?

    sealed class Flag(val key: String) {
        object WebBasedAuth : Flag("web_based_auth")
        object ShowsTermsAndConditionsCallout : Flag("shows_terms_and_conditions_callout")
    }

    /**
     * One attribute value sent with a decision request.
     */
    class Attribute(val value: Any)

    sealed class Variable {
        data class StringVar(val value: String) : Variable()
    }

    class Decision(
        val variationKey: String,
        val variableKeyToValueMap: Map<String, Variable>,
    )

    fun interface UserIdProvider {
        fun provideUserId(): String
    }
}

/**
 * The decision for [flag], or one with [defaultVariationKey] and no variables when none is available.
 */
fun Flagging.decide(
    flag: Flagging.Flag,
    context: Map<String, Flagging.Attribute>,
    defaultVariationKey: String,
): Flagging.Decision = decide(flag, context) ?: Flagging.Decision(defaultVariationKey, emptyMap())

/**
 * Whether [flag] decides to the "on" variation; off by default.
 */
fun Flagging.isOn(flag: Flagging.Flag): Boolean =
    decide(flag = flag, context = emptyMap(), defaultVariationKey = "off").variationKey == "on"
