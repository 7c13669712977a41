package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose

import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.props.GameRowProps

/**
 * List entries: Header holds no data, while Game pairs an id with row props.
 */
internal sealed interface SelectGamesItemSpec {
    /**
     * The LazyColumn key: distinct for the header and for every game.
     */
    val key: String

    object Header : SelectGamesItemSpec {
        override val key: String = "header"
    }

    data class Game(
        val id: Long,
        val props: GameRowProps,
    ) : SelectGamesItemSpec {
        override val key: String
            get() = "game_$id"
    }
}
