// Stand-in for Tencent TUIKit (TIMCommon minimalist UI; not served by any registry), written from the app's calls.
// A message row built in code: [leftUserIcon][msgContentLinear: msgArea > msgContentFrame][rightUserIcon] inside
// rootLayout, added to itemView (a ViewGroup); the subclass's getVariableLayout() is inflated into msgContentFrame
// before the subclass's own fields are set, so they can find their views.
package com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine;

public abstract class MessageContentHolder extends MessageBaseHolder {
    protected LinearLayout rootLayout;
    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;
    protected LinearLayout msgContentLinear;
    protected FrameLayout msgArea;
    protected FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        int icon = (int) (40 * context.getResources().getDisplayMetrics().density);
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftUserIcon = new ImageView(context);
        rightUserIcon = new ImageView(context);
        msgContentLinear = new LinearLayout(context);
        msgContentLinear.setOrientation(LinearLayout.VERTICAL);
        msgArea = new FrameLayout(context);
        msgContentFrame = new FrameLayout(context);
        msgArea.addView(msgContentFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        msgContentLinear.addView(msgArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.addView(leftUserIcon, new LinearLayout.LayoutParams(icon, icon));
        rootLayout.addView(msgContentLinear, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        rootLayout.addView(rightUserIcon, new LinearLayout.LayoutParams(icon, icon));
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int layout = getVariableLayout();
        if (layout != 0) LayoutInflater.from(context).inflate(layout, msgContentFrame, true);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    /**
     * Only the avatars, left or right placement and padding are set here before the subclass's
     * views, while TUIKit's holder also shows things such as the sender's nickname and the
     * message's sending status.
     */
    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        GlideEngine.loadImage(self ? rightUserIcon : leftUserIcon, msg.getFaceUrl());
        setMessageGravity(msg);
        setMessageAreaPadding();
        optimizeMessageContent();
        layoutVariableViews(msg, position);
    }

    /** Own messages on the right, others on the left. */
    public void setMessageGravity(TUIMessageBean messageBean) {
        msgContentLinear.setGravity(messageBean.isSelf() ? Gravity.END : Gravity.START);
    }

    public void setMessageAreaPadding() {
        int p = (int) (8 * itemView.getContext().getResources().getDisplayMetrics().density);
        msgArea.setPadding(p, p, p, p);
    }

    public void optimizeMessageContent() {
    }
}
