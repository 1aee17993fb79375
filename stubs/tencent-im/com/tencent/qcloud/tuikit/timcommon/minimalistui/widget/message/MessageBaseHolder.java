// Stand-in for Tencent TUIKit (TIMCommon minimalist UI; not served by any registry), written from the app's calls.
package com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected TUIMessageBean currentMessageBean;

    public MessageBaseHolder(View itemView) {
        super(itemView);
    }

    public void layoutViews(TUIMessageBean msg, int position) {
        currentMessageBean = msg;
    }

    /** "HH:mm" today, "MM/dd HH:mm" this year, else "yyyy/MM/dd HH:mm". */
    public static String getTimeFormatText(Date date) {
        if (date == null) return "";
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy/MM/dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM/dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
