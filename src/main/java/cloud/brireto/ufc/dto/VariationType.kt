// Feature-flag SDK: the kind of value a flag's variations carry.
package cloud.brireto.ufc.dto

enum class VariationType {
    BOOLEAN,
    JSON,
}
