package com.galrotro.java.util

@Deprecated("")
class StringMapBuilder {
    /**
     * A plain mutable HashMap that callers fill and read directly.
     */
    val map = HashMap<String, String>()
}
