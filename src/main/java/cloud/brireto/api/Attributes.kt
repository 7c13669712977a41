// Feature-flag SDK subject attributes: a read-only map of attribute name to value.
package cloud.brireto.api

class Attributes(values: Map<String, EppoValue> = emptyMap()) : Map<String, EppoValue> by HashMap(values)
