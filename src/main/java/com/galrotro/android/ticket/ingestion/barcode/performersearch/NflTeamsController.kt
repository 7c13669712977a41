/*
 * Turns a list of team performers into one NflTeamRowView model per team, each keyed by the team's
 * id and sharing the one listener. setData(List) wraps the list in a parcelable NflTeamsViewModel
 * and passes it to the controller's own setData.
 */
package com.galrotro.android.ticket.ingestion.barcode.performersearch

import android.content.Context
import android.os.Parcelable
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.domain.common.model.performer.Performer
import kotlinx.parcelize.Parcelize

class NflTeamsController(
    context: Context,
    private val listener: NflTeamRowView.Listener,
) : SgTypedEpoxyController<NflTeamsController.Companion.NflTeamsViewModel>(context) {

    override fun buildModels(viewModel: NflTeamsViewModel) {
        viewModel.teams.forEach { team ->
            val model = NflTeamRowViewModel_()
            // Epoxy tells rows apart by this id, so each team needs a distinct id.
            model.id(team.id)
            model.performer(team)
            model.listener(listener)
            add(model)
        }
    }

    fun setData(teams: List<Performer>) {
        setData(NflTeamsViewModel(teams = teams))
    }

    companion object {
        /**
         * Parcelize lets this data be written to a Parcel or Bundle.
         */
        @Parcelize
        data class NflTeamsViewModel(
            val teams: List<Performer>,
        ) : Parcelable
    }
}
