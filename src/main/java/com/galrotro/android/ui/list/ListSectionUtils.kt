/*
 * Decides, for a list of sections, which ones show a header and which show a footer, so that
 * neighbouring sections in the same visual state share one footer. calculateHeaderFooterState
 * flattens the sections into header, content and footer items and prunes them with repeated
 * backward passes through parseData. It then sets the flags on one result per section and records
 * which sections each footer covers.
 */
package com.galrotro.android.ui.list

import com.galrotro.android.ui.list.ListSectionState.Complete
import com.galrotro.android.ui.list.ListSectionState.LoadMore
import com.galrotro.android.ui.list.ListSectionState.None

object ListSectionUtils {

  interface ListSection

  data class ListSectionMetadata<T>(
    val id: String?,
    val state: ListSectionState,
    val content: ArrayList<T>,
  ) : ListSection

  /**
   * One per input section, at its position. allResponsibleIndexes starts as a new list holding its
   * own index and is emptied when another section's footer covers it.
   */
  data class ListSectionResult(
    val id: String?,
    val index: Int,
    val state: ListSectionState,
    var showHeader: Boolean = false,
    var showFooter: Boolean = false,
    val allResponsibleIndexes: MutableList<Int> = mutableListOf<Int>().also { it.add(index) },
  )

  /**
   * Flattened display item; index is the owning section's position in the input list.
   */
  private sealed class SectionItem {
    data class Header(val index: Int) : SectionItem()
    data class Content(val index: Int) : SectionItem()
    data class Footer(val index: Int, val state: ListSectionState) : SectionItem()
  }

  /**
   * Compares only the subclass and ignores id; None and Complete match because neither adds a
   * footer.
   */
  fun areVisuallyEquivalent(state1: ListSectionState, state2: ListSectionState): Boolean =
    state1::class == state2::class ||
      (state1 is None && state2 is Complete) ||
      (state1 is Complete && state2 is None)

  /**
   * Runs descending passes, the first from the last index down to 1, each next one ending one
   * index lower, clamped to the shrinking size. For a size of 4 it visits 3,2,1 then 2,1 then 1.
   * Index 0 is never visited, and sizes 0 or 1 make no calls.
   */
  private fun parseData(list: ArrayList<SectionItem>, operation: (index: Int) -> Unit) {
    var lastIndex = list.size - 1
    var i = lastIndex
    while (i > 0) {
      for (index in i downTo 1) {
        operation(index) // pass in delete item function
      }
      i--
      lastIndex = list.size - 1
      if (i > lastIndex) {
        i = lastIndex
      }
    }
  }

  /**
   * Every element must be a ListSectionMetadata, or the casts throw ClassCastException.
   */
  fun calculateHeaderFooterState(list: List<ListSection>): ArrayList<ListSectionResult>? {
    val sections = ArrayList<SectionItem>()

    list.forEachIndexed { index, listSection ->
      listSection as ListSectionMetadata<*>

      // An empty section that is None or Complete adds no items at all.
      if (listSection.content.isEmpty() && (listSection.state is None || listSection.state is Complete)) {
        // Do not add header.
      } else {
        sections += SectionItem.Header(index)
      }

      if (listSection.content.isNotEmpty()) {
        sections += SectionItem.Content(index)
      }

      if (listSection.state !is None && listSection.state !is Complete) {
        sections += SectionItem.Footer(index, listSection.state)
      }
    }

    if (sections.isNotEmpty()) {
      // remove duplicate footers
      parseData(sections) { index ->
        val current = sections[index]
        // A footer two items back means the section in between has only a header. For example,
        // H0,F0,H1,F1 with both sections Loading drops F1.
        val before = sections.getOrNull(index - 2)

        if (current is SectionItem.Footer && before is SectionItem.Footer) {
          val state1 = before.state
          val state2 = current.state
          if (areVisuallyEquivalent(state1, state2)) {
            sections.removeAt(index)
          }
        }
      }

      // remove headers that have no content
      parseData(sections) { index ->
        val current = sections[index]
        val next = sections.getOrNull(index + 1)

        // A header followed by another header or by the end has lost its items. Continuing the
        // example, H1 goes, leaving H0,F0.
        if (current is SectionItem.Header && (next is SectionItem.Header || next == null)) {
          sections.removeAt(index)
        }
      }

      // IF we only have one set of sections AND that section state is not LoadMore THEN remove the header.
      if (sections.size == 2) {
        val sectionItem = sections[1]
        if (sectionItem is SectionItem.Footer) {
          val state = sectionItem.state
          if (state !is LoadMore) {
            sections.removeAt(0)
          }
        }
      }
    }

    // Both flags start false; the surviving items then switch them on.
    val results = ArrayList<ListSectionResult>(list.size)

    for ((index, section) in list.withIndex()) {
      section as ListSectionMetadata<*>
      results += ListSectionResult(id = section.id, index = index, state = section.state)
    }

    sections.forEach { sectionItem ->
      when (sectionItem) {
        is SectionItem.Content -> {
          // no op
        }
        is SectionItem.Footer -> {
          results[sectionItem.index].showFooter = true
        }
        is SectionItem.Header -> {
          results[sectionItem.index].showHeader = true
        }
      }
    }

    // Following sections in an equivalent state, up to the next footer, are assigned to this
    // footer. None sections in between are skipped, and any other differing state ends the walk.
    // For example, Loading, Loading with one footer gives results[0] the indexes [0,1] and
    // results[1] an empty list.
    results.forEachIndexed { index, result ->
      val section = list[index] as ListSectionMetadata<*>
      if (result.showFooter) {
        for (i in index + 1 until results.size) {
          val nextResult = results[i]
          val nextSection = list[i] as ListSectionMetadata<*>

          if (nextResult.showFooter) {
            break
          } else if (areVisuallyEquivalent(nextSection.state, section.state)) {
            results[i].allResponsibleIndexes.clear()
            result.allResponsibleIndexes += i
          } else if (nextSection.state !is None) {
            break
          }
        }
      }
    }

    return results
  }
}
