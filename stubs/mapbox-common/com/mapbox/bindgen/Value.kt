// Stand-in for Mapbox bindgen (com.mapbox.bindgen), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.bindgen

/**
 * A JSON-like value: null, Boolean, Long, Double, String, a List of values or a Map of values.
 * Subclasses (style expressions) pass their contents up as such a tree.
 */
open class Value(private val contents: Any?) {

    open fun getContents(): Any? = contents

    /** Serialises the contents as JSON text. */
    fun toJson(): String = buildString { writeJson(this, getContents()) }

    override fun toString(): String = toJson()

    override fun equals(other: Any?): Boolean =
        other is Value && other.javaClass == javaClass && other.getContents() == getContents()

    override fun hashCode(): Int = getContents()?.hashCode() ?: 0

    private fun writeJson(out: StringBuilder, value: Any?) {
        when (value) {
            null -> out.append("null")
            is Value -> writeJson(out, value.getContents())
            is String -> {
                out.append('"')
                for (c in value) {
                    when {
                        c == '"' -> out.append("\\\"")
                        c == '\\' -> out.append("\\\\")
                        c == '\n' -> out.append("\\n")
                        c == '\r' -> out.append("\\r")
                        c == '\t' -> out.append("\\t")
                        c < ' ' -> out.append(String.format("\\u%04x", c.code))
                        else -> out.append(c)
                    }
                }
                out.append('"')
            }
            is Double, is Float -> {
                val d = (value as Number).toDouble()
                if (d.isNaN() || d.isInfinite()) out.append("null")
                else if (d == Math.rint(d) && Math.abs(d) < 1e15) out.append(d.toLong()).append(".0")
                else out.append(d)
            }
            is Number, is Boolean -> out.append(value)
            is Map<*, *> -> {
                out.append('{')
                var first = true
                for ((k, v) in value) {
                    if (!first) out.append(',')
                    first = false
                    writeJson(out, k.toString())
                    out.append(':')
                    writeJson(out, v)
                }
                out.append('}')
            }
            is Iterable<*> -> {
                out.append('[')
                var first = true
                for (v in value) {
                    if (!first) out.append(',')
                    first = false
                    writeJson(out, v)
                }
                out.append(']')
            }
            else -> writeJson(out, value.toString())
        }
    }
}
