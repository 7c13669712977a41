// Feature-flag SDK: the client could not be initialized with a configuration.
package cloud.brireto.android

class EppoInitializationException(message: String) : Exception(message)
