// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.expressions.generated

import com.mapbox.bindgen.Value
import org.json.JSONArray
import org.json.JSONObject

/**
 * A style expression. A literal holds a string, number or boolean; an operator expression holds
 * the list [operator, arguments...], which is also its JSON form.
 */
class Expression private constructor(contents: Any?, @Suppress("UNUSED_PARAMETER") tree: Boolean) : Value(contents) {

    constructor(value: String) : this(value, true)

    constructor(value: Long) : this(value, true)

    constructor(value: Double) : this(value, true)

    constructor(value: Boolean) : this(value, true)

    /** Collects the arguments of one operator expression. */
    open class ExpressionBuilder internal constructor(private val operatorName: String) {
        internal val arguments = ArrayList<Any?>()

        fun addArgument(expression: Expression): ExpressionBuilder = apply { arguments.add(expression) }

        fun literal(value: String): ExpressionBuilder = apply { arguments.add(Companion.literal(value)) }

        fun literal(value: Long): ExpressionBuilder = apply { arguments.add(Companion.literal(value)) }

        fun literal(value: Double): ExpressionBuilder = apply { arguments.add(Companion.literal(value)) }

        fun literal(value: Boolean): ExpressionBuilder = apply { arguments.add(Companion.literal(value)) }

        fun literal(value: List<Any>): ExpressionBuilder = apply { arguments.add(Companion.literal(value)) }

        fun get(key: String): ExpressionBuilder = apply { arguments.add(Companion.get(key)) }

        fun get(block: ExpressionBuilder.() -> Unit): ExpressionBuilder =
            apply { arguments.add(ExpressionBuilder("get").apply(block).build()) }

        fun id(): ExpressionBuilder = apply { arguments.add(Companion.id()) }

        fun zoom(): ExpressionBuilder = apply { arguments.add(op("zoom")) }

        fun color(color: Int): ExpressionBuilder = apply { arguments.add(Companion.color(color)) }

        /** Adds a stop: the arguments made by [block] (input value then output) go straight in. */
        fun stop(block: ExpressionBuilder.() -> Unit): ExpressionBuilder =
            apply { arguments.addAll(ExpressionBuilder("stop").apply(block).arguments) }

        fun build(): Expression = Expression(listOf(operatorName) + arguments, true)
    }

    /** Builds "interpolate": the interpolation type, the input, then the stops. */
    class InterpolatorBuilder internal constructor(operatorName: String) : ExpressionBuilder(operatorName) {
        fun linear(): InterpolatorBuilder = apply { arguments.add(op("linear")) }

        fun exponential(block: ExpressionBuilder.() -> Unit): InterpolatorBuilder =
            apply { arguments.add(ExpressionBuilder("exponential").apply(block).build()) }
    }

    companion object {
        private fun op(name: String, vararg args: Any?): Expression =
            Expression(listOf(name) + args.toList(), true)

        @JvmStatic
        fun literal(value: String): Expression = Expression(value)

        @JvmStatic
        fun literal(value: Long): Expression = Expression(value)

        @JvmStatic
        fun literal(value: Double): Expression = Expression(value)

        @JvmStatic
        fun literal(value: Boolean): Expression = Expression(value)

        /** A constant array, as ["literal", [...]]. */
        @JvmStatic
        fun literal(value: List<Any>): Expression = op("literal", value)

        @JvmStatic
        fun get(key: String): Expression = op("get", key)

        @JvmStatic
        fun id(): Expression = op("id")

        @JvmStatic
        fun all(vararg expressions: Expression): Expression = op("all", *expressions)

        @JvmStatic
        fun eq(vararg expressions: Expression): Expression = op("==", *expressions)

        @JvmStatic
        fun eq(block: ExpressionBuilder.() -> Unit): Expression = ExpressionBuilder("==").apply(block).build()

        @JvmStatic
        fun neq(vararg expressions: Expression): Expression = op("!=", *expressions)

        @JvmStatic
        fun not(expression: Expression): Expression = op("!", expression)

        @JvmStatic
        fun inExpression(needle: Expression, haystack: Expression): Expression = op("in", needle, haystack)

        @JvmStatic
        fun inExpression(block: ExpressionBuilder.() -> Unit): Expression = ExpressionBuilder("in").apply(block).build()

        @JvmStatic
        fun match(block: ExpressionBuilder.() -> Unit): Expression = ExpressionBuilder("match").apply(block).build()

        @JvmStatic
        fun interpolate(block: InterpolatorBuilder.() -> Unit): Expression =
            InterpolatorBuilder("interpolate").apply(block).build()

        @JvmStatic
        fun concat(vararg expressions: Expression): Expression = op("concat", *expressions)

        @JvmStatic
        fun slice(vararg expressions: Expression): Expression = op("slice", *expressions)

        @JvmStatic
        fun indexOf(vararg expressions: Expression): Expression = op("index-of", *expressions)

        @JvmStatic
        fun downcase(expression: Expression): Expression = op("downcase", expression)

        /** An ARGB color int as ["rgba", red, green, blue, alpha]. */
        @JvmStatic
        fun color(color: Int): Expression = op(
            "rgba",
            ((color shr 16) and 0xFF).toDouble(),
            ((color shr 8) and 0xFF).toDouble(),
            (color and 0xFF).toDouble(),
            ((color ushr 24) and 0xFF) / 255.0,
        )

        /**
         * Turns a value read from style JSON into an expression: an array whose first item is a
         * string is an operator expression, anything else a literal.
         */
        internal fun fromJson(value: Any?): Expression = Expression(treeOf(value), true)

        private fun treeOf(value: Any?): Any? = when (value) {
            null, JSONObject.NULL -> null
            is JSONArray -> List(value.length()) { treeOf(value.get(it)) }
            is JSONObject -> value.keys().asSequence().associateWith { treeOf(value.get(it)) }
            is Int -> value.toLong()
            is Float -> value.toDouble()
            else -> value
        }
    }
}
