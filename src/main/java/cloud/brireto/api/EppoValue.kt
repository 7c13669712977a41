// Feature-flag SDK value: one attribute or variation value, a string, number or boolean.
package cloud.brireto.api

class EppoValue private constructor(private val value: Any) {
    constructor(value: String) : this(value as Any)

    constructor(value: Double) : this(value as Any)

    constructor(value: Boolean) : this(value as Any)

    /** Throws ClassCastException when the value is not a boolean. */
    fun booleanValue(): Boolean = value as Boolean

    /** Throws ClassCastException when the value is not a string. */
    fun stringValue(): String = value as String

    override fun equals(other: Any?): Boolean = other is EppoValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toString()
}
