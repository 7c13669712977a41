// Stand-in for the Zendesk Chat (Zopim) SDK (com.zopim.android.sdk), which no registry here serves: only what the app calls.
package com.zopim.android.sdk.prechat;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zopim.android.sdk.api.Chat;

/**
 * Offline chat screen: an empty frame whose inner container takes the id named zopim_chat_cards
 * when the app defines that id. No chat ever loads.
 */
public class ZopimChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout cards = new FrameLayout(this);
        int cardsId = getResources().getIdentifier("zopim_chat_cards", "id", getPackageName());
        if (cardsId != 0) {
            cards.setId(cardsId);
        }
        root.addView(cards, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    /** Called when a chat has loaded; never happens offline. */
    public void onChatLoaded(Chat chat) {
    }

    /** Closes the screen. */
    public void onChatEnded() {
        finish();
    }
}
