/*
 * Hosts a Compose SnapchatWidget inside a view that Epoxy fills through setters. After the props
 * are set, onChanged gathers the header, the first button's text and meta, the widget data and the
 * listener into one immutable ViewState. Writing that to Compose state makes the widget recompose.
 * The click lambda reads viewState only when tapped, so it forwards the latest meta and widget
 * data.
 */
package com.galrotro.android.dayofevent.widgets.snapchat

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta
import com.galrotro.android.dayofevent.widgets.snapchat.compose.SnapchatWidget
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

@ModelView
public class InteropSnapchatWidgetView @JvmOverloads constructor(
    context: Context,
) : SgComposeView(context) {

    /**
     * Both lateinit props must be set before onChanged runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    @set:ModelProp public lateinit var widgetData: WidgetData
    @set:ModelProp public lateinit var snapchatInfo: WidgetsResponse.Widget.Snapchat
    @set:ModelProp public var shouldSetBottomMargin: Boolean = false

    @set:CallbackProp public var snapchatClickListener: Listener? = null

    /**
     * Starts with every field null, so until onChanged runs the widget gets no texts and taps
     * reach no listener.
     */
    private var viewState by mutableStateOf(ViewState())

    init {
        setContent {
            SnapchatWidget(
                stickerHeader = viewState.stickerHeaderTitle,
                stickerButtonText = viewState.stickerButtonText,
                onButtonClick = {
                    viewState.listener?.onSnapchatUnlockStickerButtonClicked(
                        data = viewState.onClickData,
                        widgetData = viewState.widgetData
                    )
                },
            )
        }
    }

    @AfterPropsSet
    public fun onChanged() {
        // A missing or empty button list gives null here, so the button text and click data both
        // become null.
        val button = snapchatInfo.data?.buttons?.firstOrNull()
        val buttonValue = button?.value

        // mutableStateOf compares states structurally, so writing a copy equal to the current
        // state does not recompose the widget.
        viewState = viewState.copy(
            stickerHeaderTitle = snapchatInfo.data?.header,
            stickerButtonText = buttonValue?.text,
            onClickData = buttonValue?.meta,
            widgetData = widgetData
        )

        // The listener in the view state is replaced whenever it differs from
        // snapchatClickListener.
        if (viewState.listener != snapchatClickListener) {
            viewState = viewState.copy(
                listener = snapchatClickListener
            )
        }
    }

    public interface Listener {
        /**
         * data is null when snapchatInfo has no button or the button has no meta.
         */
        public fun onSnapchatUnlockStickerButtonClicked(
            data: Meta?,
            widgetData: WidgetData?,
        )
    }

    private data class ViewState(
        val stickerHeaderTitle: String? = null,
        val stickerButtonText: String? = null,
        val onClickData: Meta? = null,
        val widgetData: WidgetData? = null,
        val listener: Listener? = null,
    )
}
