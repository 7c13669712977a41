package com.galrotro.experimentation.data.model

/**
 * A boolean variant is the way in which a boolean assignment occurs during an Eppo [Experiment].
 */
@JvmInline
public value class EppoBooleanVariant(public val backing: Boolean) : EppoVariant {
    /**
     * Prints backing nested as BooleanVariant(value=…), not the default value-class form.
     */
    override fun toString(): String = "EppoBooleanVariant(backing=BooleanVariant(value=$backing))"
}
