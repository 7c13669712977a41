/*
 * Walks both strings with two separate cursors, because a digit run can be a different length in
 * each string. Letters compare one at a time in lowercase, digit runs compare as whole numbers,
 * and the first difference decides the order.
 */
package com.galrotro.android.ui.views.model.venue

/**
 * Orders strings as people read them: case is ignored and runs of digits compare by their number,
 * so "Hall 2" comes before "Hall 10". Null sorts last.
 */
class NaturalComparator : Comparator<String?> {

    override fun compare(first: String?, second: String?): Int {
        // Structural equality, so equal strings and two nulls give 0 before the null checks run.
        if (first == second) return 0
        if (first == null) return 1
        if (second == null) return -1

        var i = 0
        var j = 0
        while (i < first.length && j < second.length) {
            val a = first[i]
            val b = second[j]
            if (a.isDigit() && b.isDigit()) {
                val startA = i
                val startB = j
                while (i < first.length && first[i].isDigit()) i++
                while (j < second.length && second[j].isDigit()) j++
                val numberA = first.substring(startA, i).trimStart('0')
                val numberB = second.substring(startB, j).trimStart('0')
                // Leading zeros are dropped first, so a longer run is the bigger number: "9"
                // against "10" gives 1 - 2 = -1. Runs of equal length compare digit by digit, so
                // "007" and "7" tie and the scan goes on.
                if (numberA.length != numberB.length) return numberA.length - numberB.length
                val byDigits = numberA.compareTo(numberB)
                if (byDigits != 0) return byDigits
            } else {
                val byChar = a.lowercaseChar().compareTo(b.lowercaseChar())
                if (byChar != 0) return byChar
                i++
                j++
            }
        }
        // Once one string runs out, the one with more left sorts later: "Hall" against "Hall 2"
        // gives 0 - 2 = -2.
        return (first.length - i) - (second.length - j)
    }

    companion object {
        @JvmField
        val INSTANCE = NaturalComparator()
    }
}
