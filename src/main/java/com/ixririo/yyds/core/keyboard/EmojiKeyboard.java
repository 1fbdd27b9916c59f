package com.ixririo.yyds.core.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The room's input: follows the soft keyboard over the content view (shown with its height,
 * hidden) and tells the listener, puts text into the input, and closes the keyboard on back.
 * The emoji panel, when one is given, is shown and hidden in the keyboard's place.
 */
public class EmojiKeyboard {

    public interface KeyboardListener {
        void onPanelShown(int panelHeight);

        void onKeyboardShown(int keyboardHeight);

        void onPanelHidden();

        void onKeyboardHidden();

        void onEmojiClick(EmojiItem emoji);

        void onDeleteClick(EmojiItem emoji);

        void onSendClick();
    }

    public static class Builder {
        private Activity activity;
        private EditText editText;
        private View emojiPanel;
        private View contentView;
        private boolean sendVisible;
        private KeyboardListener listener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setEditText(EditText editText) {
            this.editText = editText;
            return this;
        }

        public Builder setEmojiPanel(View emojiPanel) {
            this.emojiPanel = emojiPanel;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setSendVisible(boolean sendVisible) {
            this.sendVisible = sendVisible;
            return this;
        }

        public Builder setListener(KeyboardListener listener) {
            this.listener = listener;
            return this;
        }

        public EmojiKeyboard build() {
            return new EmojiKeyboard(this);
        }
    }

    /** Below this share of the screen the covered part is a system bar, not a keyboard. */
    private static final float KEYBOARD_MIN_SHARE = 0.15f;
    public final Activity activity;
    public final EditText editText;
    public final View emojiPanel;
    public final View contentView;
    public final boolean sendVisible;
    public final KeyboardListener listener;
    public boolean keyboardShown = false;

    private EmojiKeyboard(Builder builder) {
        activity = builder.activity;
        editText = builder.editText;
        emojiPanel = builder.emojiPanel;
        contentView = builder.contentView;
        sendVisible = builder.sendVisible;
        listener = builder.listener;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = contentView.getRootView().getHeight();
        int covered = screenHeight - visible.bottom;
        boolean shown = covered > screenHeight * KEYBOARD_MIN_SHARE;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        if (listener == null) {
            return;
        }
        if (shown) {
            listener.onKeyboardShown(covered);
        } else {
            listener.onKeyboardHidden();
        }
    }

    /** Puts the text into the input once the page has settled, and opens the keyboard on it. */
    public void setTextDelayed(String text) {
        editText.postDelayed(() -> {
            editText.setText(text);
            editText.setSelection(editText.length());
            editText.requestFocus();
            inputMethodManager().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    /** Closes the emoji panel or the keyboard; false when neither was open. */
    public boolean onBackPressed() {
        if (emojiPanel != null && emojiPanel.getVisibility() == View.VISIBLE) {
            emojiPanel.setVisibility(View.GONE);
            if (listener != null) {
                listener.onPanelHidden();
            }
            return true;
        }
        if (keyboardShown) {
            inputMethodManager().hideSoftInputFromWindow(editText.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
