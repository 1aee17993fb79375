/*
 * Serializes a named, indexed entry and its SessionInfo into one delimited string. The layout is
 * name_index_header:kind:samples:trailer, with samples separated by semicolons. Each sample is
 * written as timestamp,,,x,y. Delimiter characters in the name are percent-escaped first.
 */
package com.obdarel.sdk.pri_mini;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Locale;

public final class ReportEntry {

    public final String name;

    public final int index;

    public final SessionInfo metrics;

    public ReportEntry(String name, int index, SessionInfo metrics) {
        this.name = name;
        this.index = index;
        this.metrics = metrics;
    }

    public final String toEncodedString() {
        StringBuilder builder = new StringBuilder();
        String entryName = this.name;
        // A null name is encoded as empty.
        if (entryName == null) {
            entryName = "";
        }
        // 转义格式中使用的分隔符
        entryName = encodeSafe("&", "%0A", encodeSafe(",", "%54", encodeSafe("_", "%5F", encodeSafe(";", "%3B", encodeSafe(":", "%3A", entryName)))));
        builder.append(entryName);
        builder.append("_");
        builder.append(index);
        builder.append("_");
        SessionInfo sessionInfo = metrics;
        if (sessionInfo == null) {
            // Without metrics the result ends right after the index, as in "name_3_".
            return builder.toString();
        }
        builder.append(sessionInfo.header);
        builder.append(":");
        builder.append(sessionInfo.kind);
        builder.append(":");
        Iterator<SamplePoint> it = sessionInfo.samples.iterator();
        while(it.hasNext()) {
            SamplePoint samplePoint = it.next();
            builder.append(samplePoint.timestamp);
            builder.append(",");
            builder.append(",");
            builder.append(",");

            // Rounds to five decimals with a locale that uses "." as the separator, then strips
            // trailing zeros and any bare point. For example, 1.50000 becomes "1.5" and 2.00000
            // becomes "2".
            String str = String.format(Locale.SIMPLIFIED_CHINESE,"%.5f", samplePoint.x);
            if ((str.indexOf(".") > 0)) {
                //去掉多余的0
                str = str.replaceAll("0+?$", "");
                //如最后一位是.则去掉
                str = str.replaceAll("[.]$", "");
            }
            builder.append(str);
            builder.append(",");
            String str2 = String.format(Locale.SIMPLIFIED_CHINESE,"%.5f", samplePoint.y);
            if ((str2.indexOf(".") > 0)) {
                //去掉多余的0
                str2 = str2.replaceAll("0+?$", "");
                //如最后一位是.则去掉
                str2 = str2.replaceAll("[.]$", "");
            }
            builder.append(str2);

            // The semicolon goes only between samples. With no samples the output has an empty
            // section, as in "h:k::t".
            if (it.hasNext()) {
                builder.append(";");
            }
        }
        builder.append(":");
        builder.append(sessionInfo.trailer);
        String result = builder.toString();
        return result;
    }

    public static String encodeSafe(String target, String encoded, String value) {
        // TextUtils.isEmpty also covers null, so a null value is returned unchanged instead of
        // throwing.
        if (TextUtils.isEmpty((CharSequence) value)) {
            return value;
        } else {
            return value.replace(target, encoded);
        }
    }

}
