/*
 * Makes a device id once, saves it under key "g" in a build-specific preferences file and keeps it
 * in cachedId. Layout: "03", "02", "92", a 12-digit yyMMddHHmmss time, "00", ten random digits,
 * one more digit, then a check digit. That makes 32 characters in all. Once cachedId is set, later
 * calls return it without reading the preferences again.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import buildinfo.BuildInfo;

public abstract class IdGenerator {

    public static final String prefsName =
            "obdarel_shark_" + BuildInfo.version + "_" + "pri_mini";

    /**
     * Prepended to the file name; changing it after an id is saved makes getOrCreateId look in a
     * different file and create a new id.
     */
    public static String prefix = "";

    public static String cachedId = "";

    public static String getOrCreateId(Context context) {

        final String cachedId1 = cachedId;
        if (!TextUtils.isEmpty(cachedId1)) {
            return cachedId1;
        }

        SharedPreferences prefs = null;
        try {
            // If the preferences can't be opened, prefs stays null and getString throws into the
            // catch below. A new id is then made, and it may live only in memory for this process.
            prefs = context.getSharedPreferences(prefix + prefsName, 0);
        } catch (Throwable t) {
            // ignore
        }

        String storedId = "";
        try {
            storedId = prefs.getString("g", "");
        } catch (Throwable t) {
            // ignore
        }

        if (TextUtils.isEmpty(storedId)) {

            StringBuilder sb = new StringBuilder("03");

            // "%02d" of 2 gives "02".
            String versionStr = String.format(Locale.SIMPLIFIED_CHINESE,
                    "%02d", 2);
            sb.append(versionStr);

            String hashStr = String.format(Locale.SIMPLIFIED_CHINESE,
                    "%04d", 92);
            // "%04d" of 92 gives "0092"; its last two characters "92" go here, and its first two
            // "00" are added after the time.
            sb.append(hashStr.substring(hashStr.length() - 2));

            SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
            String now = format.format(new Date());
            sb.append(now);

            String headStr = hashStr.length() > 2 ? hashStr.substring(0, 2) : "00";
            sb.append(headStr);

            // A random value below 10^10, padded to ten digits: 12345 becomes "0000012345".
            long randPart10 = (long) (Math.random() * 10000_0000_00L);
            String randPart10Str = String.format(Locale.SIMPLIFIED_CHINESE, "%010d", randPart10);
            sb.append(randPart10Str);

            int lastDigitSeed = (int) (Math.random() % 10);
            char lastDigit = (char) ('0' + lastDigitSeed);
            sb.append(lastDigit);

            // Luhn check digit over the digits built so far
            checkCheck:
            {
                String pn = sb.toString();

                int idx = pn.length() - 1;

                int c0 = 0;
                int sum;
                while (idx > 0) {
                    char ci1 = pn.charAt(idx);

                    if (ci1 < '0' || ci1 > '9') {
                        break checkCheck;
                    }
                    int z = (ci1 - '0') * 2;
                    if (z > 9) {
                        z -= 9;
                    }
                    c0 += z;
                    idx -= 2;
                }
                idx = pn.length() - 2;

                int sum2 = 0;
                while (idx >= 0) {
                    char ci2 = pn.charAt(idx);

                    if (ci2 < '0' || ci2 > '9') {
                        break checkCheck;
                    }
                    sum2 += ci2 - '0';
                    idx -= 2;
                }
                sum = sum2;

                c0 += sum;

                // Example: doubled digits summing to 23 and plain ones to 40 give c0 = 63 and m =
                // 3, so the check digit is (10 - 3) % 10 = 7.
                int m = c0 % 10;
                String ms = String.valueOf((10 - m) % 10);
                lastDigit = ms.charAt(0);
            }

            // saveId also sets cachedId, which is what the method returns.
            storedId = sb.append(lastDigit).toString();
            saveId(context, storedId);
        } else {
            cachedId = storedId;
        }
        return cachedId;
    }

    /**
     * cachedId is set before the write, so the current process keeps the id even if saving fails.
     */
    public static void saveId(Context context, String id) {
        try {
            cachedId = id;
            SharedPreferences prefs = context.getSharedPreferences(prefix + prefsName, 0);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("g", id);
            edit.commit();
        } catch (Throwable t) {
            // ignore
        }
    }
}
