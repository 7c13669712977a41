/*
 * Builds display strings from ticket metadata lists and title metadata.
 */
package com.galrotro.android.dayofevent.api.model.core

import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * Each bound is optional and works like subList, so the end is exclusive and an out-of-range index
 * throws. For example, items ("Sec","A") and ("Row","3") fold to " Sec A ·" and then " Sec A · Row
 * 3", and trimming gives "Sec A · Row 3". An empty slice gives "".
 */
public fun List<TicketMeta>.dotSeparated(indexStart: Int? = null, indexEnd: Int? = null): String {
  val list = (
    if (indexStart != null && indexEnd != null)
      subList(indexStart, indexEnd)
    else if (indexStart != null)
      subList(indexStart, this.size)
    else if (indexEnd != null)
      subList(0, indexEnd)
    else
      this
    )
  return list
    .withIndex()
    .fold(initial = "") { acc, it ->
      acc + " ${it.value.label} ${it.value.value}" + if (it.index != list.lastIndex) " ·" else ""
    }
    .trimStart()
}

/**
 * Nulls are dropped before joining with a space, so a null receiver gives "".
 */
public fun TitleMetadata?.prettyPrimarySecondary(): String {
  return arrayOf(
    this?.primary,
    this?.secondaryWithPrefix
  ).mapNotNull { it }
    .joinToString(" ")
}
