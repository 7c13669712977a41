/*
 * Models the rows of an agenda list as a sealed hierarchy. It splits them into header rows (a TBD
 * header, a month header and a no-events header) and non-header rows (an empty state, a parking
 * row and a matchup row). Click and retry actions are held as lambdas, so the data-class equality
 * of those rows also compares the lambda instances. buildHeaderRow chooses which header an event
 * gets, and MatchupRow nests its own tag, context and logo variants.
 */
package com.galrotro.performer.presentation.props

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import java.time.LocalDate
import java.util.Date

internal sealed class AgendaRowProps {
    sealed class HeaderRow : AgendaRowProps() {
        data object TbdRow : HeaderRow()
        data class MonthRow(val month: Date) : HeaderRow()
        data object NoEventsRow : HeaderRow()

        companion object {
            /**
             * Returns TbdRow whenever event.isDateTbd is true, ignoring date. Otherwise it returns
             * a MonthRow set to midnight on the first day of date's month in the default time
             * zone, so two dates in the same month give equal MonthRow values.
             */
            fun buildHeaderRow(event: Event, date: Date): HeaderRow {
                return if (event.isDateTbd) {
                    TbdRow
                } else {
                    // Truncate the date to the first day of its month
                    val firstOfMonth = LocalDate.of(date.year + 1900, date.month + 1, 1)
                    MonthRow(
                        Date(firstOfMonth.year - 1900, firstOfMonth.monthValue - 1, firstOfMonth.dayOfMonth)
                    )
                }
            }
        }
    }

    sealed class NonHeaderRow : AgendaRowProps() {
        data class EmptyRow(
            val onClearAllFiltersClicked: () -> Unit
        ) : NonHeaderRow()

        /**
         * Shares MatchupRow.MatchupContext with the matchup row but has no tag, logo or promotion.
         */
        data class ParkingRow(
            val onClick: () -> Unit,
            val event: Event,
            val matchupContext: MatchupRow.MatchupContext,
            val dateTime: Event.DateTime,
            val displayLocation: String?,
            val displayFromPrice: String?,
            val isHomeForPerformer: Boolean
        ) : NonHeaderRow()

        data class MatchupRow(
            val onClick: () -> Unit,
            val event: Event,
            val tag: Tag?,
            val displayFromPrice: String?,
            val isHomeForPerformer: Boolean,
            val matchupContext: MatchupContext,
            val matchupLogo: MatchupLogo,
            val dateTime: Event.DateTime,
            val promotion: Event.Promotion?,
            val displayLocation: String?,
        ) : NonHeaderRow() {
            sealed class Tag {
                data object Preseason : Tag()
                data object Postseason : Tag()
                data class Custom(
                    val displayText: String
                ) : Tag()
            }

            sealed class MatchupContext {
                /**
                 * Either performer name may be null.
                 */
                data class TournamentMatchup(val primaryPerformer: String?, val secondaryPerformer: String?) : MatchupContext()
                data class Opponent(val opponent: Performer, val isPrimaryPerformerHome: Boolean) : MatchupContext()
                data class EventTitle(val title: String, val isPrimaryPerformerHome: Boolean) : MatchupContext()
            }

            sealed class MatchupLogo {
                data object WithoutLogo : MatchupLogo()
                data class TwoLogos(val primaryLogoUrl: String?, val secondaryLogoUrl: String?) : MatchupLogo()
                /**
                 * Known carries a URL for a logo on a white background, and Unknown carries none.
                 */
                sealed class WithLogo : MatchupLogo() {
                    data object Unknown : WithLogo()
                    data class Known(val whiteBackgroundUrl: String) : WithLogo()
                }
            }
        }
    }

    data class OpponentsLoadFailed(val retry: () -> Unit)
}
