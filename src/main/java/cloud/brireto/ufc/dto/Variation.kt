// Feature-flag SDK: one named variation of a flag and its value.
package cloud.brireto.ufc.dto

import cloud.brireto.api.EppoValue

data class Variation(val key: String, val value: EppoValue)
