// Feature-flag SDK: one assignment of a flag variation to a subject, as handed to the assignment logger.
package cloud.brireto.logging

data class Assignment(
    val featureFlag: String,
    val allocation: String,
    val variation: String,
    val subject: String,
)
