/*
 * Shows a string-resource title as Compose text inside a view that an Epoxy list can bind. Epoxy
 * sets titleResId through its generated model and then calls setData, which copies the id into the
 * observable props state. That write recomposes the content installed once in init, so nothing is
 * drawn while props is null.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@ModelView
internal class TransferRecipientHeaderItemView(context: Context) :
  SgComposeView(context, null, 0) {

  @set:ModelProp
  public var titleResId: Int = 0
  public var props: Int? by mutableStateOf(null)

  init {
    setContent {

      props?.also {
        // Padding is applied both before and after the background, so the outer vertical gap stays
        // transparent while the tinted band holds inset text.
        DesignSystemText(
          modifier = Modifier
            .padding(vertical = 4.dp)
            .background(Color(0xFFF7F7F8))
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 2.dp),
          text = stringResource(id = it),
          style = DesignSystemTypography.Style.Text2Strong,
        )
      }
    }
  }

  @AfterPropsSet
  fun setData() {
    props = titleResId
  }
}
