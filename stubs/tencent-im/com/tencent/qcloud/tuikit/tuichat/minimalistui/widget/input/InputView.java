// Stand-in for Tencent TUIKit (TUIChat minimalist UI; not served by any registry), written from the app's calls.
// The chat input built in code: a text field and a send button; the send listener gets the trimmed text.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputView extends LinearLayout {
    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText inputText;
    private final Button sendButton;
    private OnSendListener onSendListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inputText = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("Send");
        addView(inputText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sendButton.setOnClickListener(v -> send());
    }

    public EditText getInputText() {
        return inputText;
    }

    public Button getSendButton() {
        return sendButton;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    /** Hands the typed text to the send listener and clears the field; empty text is not sent. */
    public void send() {
        String text = inputText.getText() == null ? "" : inputText.getText().toString().trim();
        if (text.isEmpty()) return;
        inputText.setText("");
        if (onSendListener != null) onSendListener.onSend(text);
    }

    /** Body of an input-view callback that the app's merged dispatcher calls (CallbackDispatcher kind 13): types text. */
    public static void x(InputView inputView, Object text) {
        if (inputView != null && text instanceof CharSequence) inputView.inputText.append((CharSequence) text);
    }
}
