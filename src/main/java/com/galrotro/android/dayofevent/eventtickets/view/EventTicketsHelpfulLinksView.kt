/*
 * A full-width card that lists helpful-link rows in a nested vertical RecyclerView, with an
 * optional passes entry and a themed headline. Epoxy fills viewTheme, actions, passesAction and
 * passesClick through the annotated setters. afterPropsSet then hands the row models to the inner
 * controller, shows the passes section only when passesAction is non-null, and tints the headline
 * from the theme. The outer list passes in ready-made models, and the inner controller renders
 * them.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsHelpfulLinksBinding
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EventTicketsHelpfulLinksView(context: Context) : ConstraintLayout(context, null, 0) {
  private val binding = SgeTicketsEventTicketsHelpfulLinksBinding.inflate(layoutInflater(), this)

  private val epoxyController = NoDuplicateSimpleEpoxyController()

  @set:ModelProp
  lateinit var viewTheme: ViewTheme

  @set:ModelProp
  lateinit var actions: List<EpoxyModel<*>>

  @set:ModelProp
  var passesAction: EventTicketsResponse.Action? = null

  @set:CallbackProp
  var passesClick: ((EventTicketsResponse.Action) -> Unit)? = null

  init {
    // With nested scrolling off, the inner list does not scroll on its own inside the outer one.
    ViewCompat.setNestedScrollingEnabled(binding.content, false)
    binding.content.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    binding.content.adapter = epoxyController.adapter

    ViewGroupCompat.setTransitionGroup(this, true)
  }

  @AfterPropsSet
  fun afterPropsSet() {
    epoxyController.setModels(actions)

    binding.passes.isVisible = passesAction != null
    binding.passCard.setOnClickListener {
      // passesAction is read at click time, so the latest prop is used, and the !! throws if the
      // card is clicked while that prop is null.
      passesClick?.invoke(passesAction!!)
    }
    binding.passCard.foreground = DrawableUtil.getDefaultRipple(context, true)

    binding.headlineText.setTextColor(viewTheme.toDefaultTextColors(context))
  }

  fun interface Listener {
    fun onClickHelpfulLink(action: EventTicketsResponse.Action)
  }
}
