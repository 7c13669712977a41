/*
 * Provides a six-digit code entry row built from six TextViews, with the container itself taking
 * focus and acting as the text editor. Digits from key events go into the first empty slot.
 * Delete, either as a key event or as the keyboard's deleteSurroundingText call, clears the last
 * filled slot. Enter notifies the optional listener. setInputDigitValue keeps each slot's
 * background in step with whether it holds a digit, and getInputDigits joins the slots in array
 * order into the typed code.
 */
package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.ui.utilities.KeyboardUtils;
import com.galrotro.api.util.GalroTroApiUtils;

public final class VerificationCodeInputView extends LinearLayout {

    /**
     * The id order fixes the array order: typing fills index 0 first, and deleting clears from
     * index 5 backwards.
     */
    @BindViews({
            R.id.input_digit_0,
            R.id.input_digit_1,
            R.id.input_digit_2,
            R.id.input_digit_3,
            R.id.input_digit_4,
            R.id.input_digit_5})
    TextView[] inputDigits;

    /**
     * Optional; when it is null an Enter press is simply not reported.
     */
    VerificationCodeInputViewListener listener;

    public interface VerificationCodeInputViewListener {
        void onImeGoPressed(VerificationCodeInputView verificationCodeInputView);
    }

    public VerificationCodeInputView(Context context) {
        super(context);
        init(context);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(Context context) {
        // Both flags are needed so the container, not a child, receives key events and the
        // keyboard.
        setFocusable(true);
        setFocusableInTouchMode(true);

        setOrientation(HORIZONTAL);

        // Inflation must come before binding so the six digit ids exist in this view's hierarchy.
        inflate(context, R.layout.verification_code_input_view, this);
        ButterKnife.bind(this);

        // The soft key code is down in onCreateInputConnection
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.showKeyboard(VerificationCodeInputView.this);
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up events are handled, so each press is counted once; key-down events
                // return false.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Scanning from the end clears the last filled slot: with "123" in the first
                    // three slots, index 2 is cleared, leaving "12".
                    for (int i = (inputDigits.length -1); i >= 0; i--) {
                        final TextView view = inputDigits[i];
                        String existingValue = view.getText().toString();
                        if (!GalroTroApiUtils.isEmpty(existingValue)) {
                            setInputDigitValue(view, "");

                            return true;
                        }
                    }

                    // If we get here, we didn't remove any view, so return false to
                    // pass the event back to the caller
                    return false;
                }

                // False is returned even after notifying the listener, so the Enter event still
                // counts as unhandled.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Inform the listener of the "go" press
                    if (listener != null) {
                        listener.onImeGoPressed(VerificationCodeInputView.this);
                    }

                    return false;
                }

                // getNumericValue returns -1 for non-digit characters and values above 9 for
                // letters, for example 10 for 'a', so the range check keeps only 0 to 9.
                Integer value = Character.getNumericValue(event.getNumber());
                if (value < 0 || value > 9) {
                    return false;
                }

                // When all six slots are full, no slot is found, and the loop falls through to
                // return false, dropping the digit.
                for (TextView view : inputDigits) {
                    String existingValue = view.getText().toString();
                    if (!GalroTroApiUtils.isEmpty(existingValue)) {
                        continue;
                    }

                    setInputDigitValue(view, String.valueOf(value));

                    return true;
                }

                return false;
            }
        });
    }

    public final void setListener(VerificationCodeInputViewListener listener) {
        this.listener = listener;
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The connection is created with fullEditor set to false. The Go action reaches the key
        // listener as an Enter key event, which BaseInputConnection's default editor action sends.
        BaseInputConnection connection = new BaseInputConnection(this, false) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Any positive beforeLength is treated as one backspace and clears at most one
                // slot. True is returned even when every slot was already empty.
                if (beforeLength > 0) {
                    // backspace
                    for (int i = inputDigits.length - 1; i >= 0; i--) {
                        TextView v = inputDigits[i];
                        String text = v.getText().toString();
                        if (!GalroTroApiUtils.isEmpty(text)) {
                            setInputDigitValue(v, "");
                            break;
                        }
                    }

                    return true;
                }

                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };

        // Requests a numeric keyboard whose action key is Go; clearing actionLabel leaves the
        // label choice to the keyboard.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.actionLabel = null;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_GO;

        return connection;
    }

    @Override
    public final boolean onCheckIsTextEditor() {
        return true;
    }

    /**
     * An empty slot shows the placeholder background, and a filled slot has its background removed
     * so only the digit is visible.
     */
    static void setInputDigitValue(TextView view, String value) {
        view.setText(value);

        if (GalroTroApiUtils.isEmpty(value)) {
            view.setBackgroundResource(R.drawable.verification_code_background);
        } else {
            view.setBackground(null);
        }
    }

    /**
     * Capacity 6 matches the six slots; empty slots add nothing, so a partly entered code gives a
     * shorter string.
     */
    public final String getInputDigits() {
        StringBuilder text = new StringBuilder(6);
        for (TextView view : inputDigits) {
            text.append(view.getText());
        }

        return text.toString();
    }
}
