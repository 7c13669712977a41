package mdi.sdk

/**
 * The device UUID once read from or written to MDI/mdi.txt, kept for the rest of the process so
 * the file is read only once.
 */
object UuidStore {
    @JvmStatic
    var uuid: String? = null
}
