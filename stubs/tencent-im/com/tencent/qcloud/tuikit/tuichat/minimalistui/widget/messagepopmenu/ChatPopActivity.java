// Stand-in for Tencent TUIKit (TUIChat minimalist UI; not served by any registry), written from the app's calls.
// The message long-press menu, built in code: the snapshot behind it (ChatPopDataHolder) and one row per action;
// a click runs the action and closes the menu.
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.messagepopmenu;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Reads the holder's background bitmap and action list once, in onCreate. A tap outside the rows
 * closes the menu, and a color or icon of 0 leaves the row's default.
 */
public class ChatPopActivity extends Activity {
    public static class ChatPopMenuAction {
        public interface OnClickListener {
            void onClick();
        }

        private String actionName;
        private int actionIcon;
        private int textColor;
        private OnClickListener actionClickListener;

        public String getActionName() {
            return actionName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public int getActionIcon() {
            return actionIcon;
        }

        public void setActionIcon(int actionIcon) {
            this.actionIcon = actionIcon;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public OnClickListener getActionClickListener() {
            return actionClickListener;
        }

        public void setActionClickListener(OnClickListener listener) {
            this.actionClickListener = listener;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (ChatPopDataHolder.getChatPopBgBitmap() != null) {
            root.setBackground(new BitmapDrawable(getResources(), ChatPopDataHolder.getChatPopBgBitmap()));
        }
        root.setOnClickListener(v -> finish());
        for (ChatPopMenuAction action : ChatPopDataHolder.getActionList()) {
            TextView row = new TextView(this);
            row.setText(action.getActionName());
            if (action.getTextColor() != 0) row.setTextColor(action.getTextColor());
            if (action.getActionIcon() != 0) row.setCompoundDrawablesRelativeWithIntrinsicBounds(action.getActionIcon(), 0, 0, 0);
            row.setOnClickListener(v -> {
                if (action.getActionClickListener() != null) action.getActionClickListener().onClick();
                finish();
            });
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
    }
}
