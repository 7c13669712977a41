/*
 * A chat prompt bar that appears or hides according to the chat state stream from the chat feature
 * delegate. It gets its dependencies by injection, starts hidden with the plain icon, and opens
 * the resume-chat intent when tapped. While attached to a window it follows the call-to-action
 * stream on the main scheduler and swaps the icon and message for each state; the subscription is
 * tied to the view's scope.
 */
package com.galrotro.android.dayofevent.chat

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.android.ui.seatbar.SgSeatBar
import com.galrotro.android.ui.utilities.drawableRes
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDispose
import javax.inject.Inject

class LiveChatBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : SgSeatBar(context, attrs, defStyleAttr) {
    @Inject
    lateinit var chatFeatureDelegate: ChatFeatureDelegate

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    private val defaultIcon by drawableRes(R.drawable.sg_ic_chat_filled, this)
    private val badgedIcon by drawableRes(R.drawable.sg_ic_chat_filled_badged, this)

    init {
        // Injection is skipped in the layout editor preview, so the lateinit fields are set only
        // at runtime.
        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, LiveChatBarViewInjector.COMPONENT_NAME) as LiveChatBarViewInjector).inject(this)
        }

        collapseDuration = 200
        icon = defaultIcon
        // When the delegate returns no intent, the tap does nothing.
        setOnClickListener { chatFeatureDelegate.getResumeChatIntent(context)?.let(context::startActivity) }
        // Stays hidden until the first state arrives.
        hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        chatFeatureDelegate.showChatCallToAction()
            // Hide the bar when the chat state can't be loaded
            .onErrorReturn { ChatFeatureDelegate.ShowChatBar.Hide }
            .observeOn(rxSchedulerFactory.main())
            .autoDispose(ViewScopeProvider.from(this))
            .subscribe { bar ->
                when (bar) {
                    is ChatFeatureDelegate.ShowChatBar.Hide -> {
                        // Resetting the icon keeps the badge from lingering while hidden.
                        icon = defaultIcon
                        hide()
                    }
                    is ChatFeatureDelegate.ShowChatBar.Show -> {
                        // A new message gets the badged icon and its own text; otherwise the plain
                        // icon and the general chat text are shown.
                        if (bar.isNewMessage) {
                            icon = badgedIcon
                            show(context.getString(R.string.sg_disintegrator_simple_one_message), 4)
                        } else {
                            icon = defaultIcon
                            show(context.getString(R.string.sg_disintegrator_simple_chat_message), 4)
                        }
                    }
                }
            }
    }
}
