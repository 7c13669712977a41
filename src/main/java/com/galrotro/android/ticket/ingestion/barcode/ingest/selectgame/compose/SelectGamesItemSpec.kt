package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose

import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.props.GameRowProps

/**
 * List entries: Header holds no data, while Game pairs an id with row props.
 */
internal sealed interface SelectGamesItemSpec {
    object Header : SelectGamesItemSpec

    data class Game(
        val id: Long,
        val props: GameRowProps,
    ) : SelectGamesItemSpec
}
