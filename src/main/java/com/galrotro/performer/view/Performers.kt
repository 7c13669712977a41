/*
 * Chooses a header type from a performer's taxonomy: team-sport leagues map to games, stage acts
 * to shows, soccer to soccer matches, motor racing to vehicular races, and all else to events.
 */
package com.galrotro.performer.view

import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.performer.Performer.PerformerTaxonomy.*

internal fun Performer.getHeaderType(): HeaderType = when(performerTaxonomy) {
    BASEBALL, BASKETBALL, FOOTBALL, LACROSSE, HOCKEY, MLB, NBA, NBA_DLEAGUE, NCAA_BASEBALL, NCAA_BASKETBALL,
    NCAA_FOOTBALL, NCAA_HOCKEY, NFL, NHL, XFL, MAJOR_LEAGUE_LACROSSE, MINOR_LEAGUE_BASEBALL,
    MINOR_LEAGUE_HOCKEY, NATIONAL_WOMENS_HOCKEY, NATIONAL_WOMENS_SOCCER, NCAA_WOMENS_BASKETBALL,
    WOMENS_PROFESSIONAL_LEAGUE_LACROSSE, WNBA -> HeaderType.GAMES
    CIRCUS, CIRQUE_DU_SOLEIL, THEATER -> HeaderType.SHOWS
    EUROPEAN_SOCCER, INTERNATIONAL_SOCCER, MLS, NCAA_SOCCER, WORLD_CUP, SOCCER ->
            HeaderType.SOCCER_MATCHES
    F1, INDYCAR, AUTO_RACING, NASCAR, NASCAR_NATIONWIDE, NASCAR_SPRINTCUP -> HeaderType.VEHICULAR_RACES
    // Null lands here too; since the when has no else branch, each new taxonomy must join some
    // branch or compilation fails.
    null, EXTREME_SPORTS, CLIMBING, CONCERTS, ESPORTS, FILM, LITERARY, MUSIC_FESTIVAL, PGA, GOLF, LPGA,
    TENNIS, WRESTLING, MONSTER_TRUCK, MOTOCROSS, OLYMPIC_SPORTS, RODEO, SPORTS, ANIMAL_SPORTS,
    HORSE_RACING, BOXING, FIGHTING, MMA, WWE -> HeaderType.EVENTS
}
