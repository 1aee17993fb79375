/*
 * Reads and writes string settings in a SharedPreferences file. Each value is encrypted with
 * ByteCrypt's default key and stored as hex. Writes go through saveToPrefs, either at once or
 * through a DispatchRunnable posted to handler. Reads decrypt and fall back to "" on any failure.
 * loadConfig and loadIds build typed results from fixed numeric keys.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Set;

import buildinfo.BuildInfo;
import maps.MapBuilder;

public final class ConfigStore {

    /**
     * The name includes BuildInfo.version, so a build with another version uses a separate file
     * and sees none of the earlier values.
     */
    public static final String prefsName =
            "obdarel_conf_" + BuildInfo.version + "_" + "pri_mini";
    /**
     * Takes the DispatchRunnable tasks for deferred writes; the constructor stores an EventHandler
     * here, so EventHandler must be a Handler subtype.
     */
    public final Handler handler;

    public ConfigStore(EventHandler handler) {

        this.handler = handler;
    }

    /**
     * Gives 0 for a missing, empty or non-numeric value, since Long.valueOf("") throws.
     */
    public static long readLong(Context context, String str) {

        String string = readString(context, str);
        try {
            return Long.valueOf(string);
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /**
     * Returns "" when the preferences can't be opened, the key is missing or decryption fails. An
     * empty stored value comes back as is, without decrypting.
     */
    public static String readString(Context context,
                                    String key) {

        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = context.getSharedPreferences(prefsName, 0);
        } catch (Throwable ignored) {
        }
        if (sharedPreferences == null) {
            return "";
        }
        String stringValue = sharedPreferences.getString(key, "");

        if (TextUtils.isEmpty(stringValue)) {
            return stringValue;
        }

        try {

            int mode = ByteUtils.DEFAULT_MODE;

            // Stored values are hex strings of the encrypted bytes
            final byte[] raw = new byte[stringValue.length() / 2];
            // Each pair of hex characters becomes one byte, high nibble first: "4F" gives 4<<4 |
            // 15 = 0x4F. The length/2 sizing drops an odd trailing character.
            final char[] chars = stringValue.toUpperCase().toCharArray();
            for (int i = 0; i < raw.length; ++i) {
                raw[i] = (byte) ((byte) "0123456789ABCDEF".indexOf(chars[i * 2]) << 4
                        | (byte) "0123456789ABCDEF".indexOf(chars[i * 2 + 1]));
            }

            byte[] bytes = raw;

            byte[] decodedBytes = crypt.ByteCrypt.decrypt(bytes, crypt.ByteCrypt.defaultKey());
            return ByteUtils.decodeBytes("UTF-8", decodedBytes);
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Fails with code 1 when the app id is empty or anything throws. A missing or bad sense id
     * becomes 0 instead of failing, and the other fields default to "".
     */
    public static ConfigResult loadConfig(Context context) {
        try {
            String appId = readString(context, KEY_APP_ID);
            if (TextUtils.isEmpty(appId)) {
                return ConfigResult.failure(1);
            }
            Long senseId;
            try {
                senseId = Long.valueOf(readString(context, KEY_SENSE_ID));
            } catch (Throwable t) {
                senseId = 0L;
            }
            String label = readString(context, KEY_LABEL);
            String ext = readString(context, KEY_EXT);
            String tenantId = readString(context, KEY_TENANT_ID);
            String metadata = readString(context, KEY_METADATA);

            final configdata.ConfigData data = new configdata.ConfigData();
            data.senseId = senseId;
            data.appId = appId;
            data.label = label;
            data.ext = ext;
            data.tenantId = tenantId;
            data.metadata = metadata;
            return new ConfigResult(data);
        } catch (Throwable t) {
            return ConfigResult.failure(1);
        }
    }

    /**
     * Each value is encrypted on its own, so a value that throws (a null value, for one) is
     * skipped while the rest are still written. commit writes on the calling thread.
     */
    public static void saveToPrefs(Context context, HashMap map) {
        String str = prefsName;
        int mode = 0;
        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = context.getSharedPreferences(str, mode);
        } catch (Throwable ignored) {
        }

        if (sharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit == null) {
            return;
        }
        for (String key : (Set<String>) map.keySet()) {
            String value = (String) map.get(key);
            try {
                byte[] bytes = value.getBytes();

                byte[] e = crypt.ByteCrypt.defaultKey();
                byte[] x = crypt.ByteCrypt.encrypt(bytes, e);
                final String encodedString = ByteUtils.toHexString(x);

                edit.putString(key, encodedString);
            } catch (Throwable ignored) {
            }
        }

        try {
            edit.commit();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Keeps only the "_"-separated parts that parse as a long: "12_x_34" gives 12 and 34. An empty
     * stored value gives an empty list.
     */
    public static parse.ParseResult loadIds(Context context) {
        System.currentTimeMillis();
        final parse.ParseResult idList = new parse.ParseResult(30);
        final String ids = readString(context, KEY_IDS);
        for (String strId : ids.split("_")) {
            long id;
            try {
                id = Long.valueOf(strId);
            } catch (NumberFormatException ignored) {
                continue;
            }
            idList.add(id);
        }

        return idList;
    }

    private static final String KEY_APP_ID = "101",
            KEY_LABEL = "104",
            KEY_EXT = "105",
            KEY_TENANT_ID = "106",
            KEY_METADATA = "110",

    KEY_SENSE_ID = "102",

    KEY_IDS = "402",

    KEY_TIME = "503";

    /**
     * Always deferred to the handler, so the value may not be stored yet when this returns.
     */
    public final void postWrite(Context context,
                                String key,
                                String value) {

        HashMap map = MapBuilder.of(key, value);

        tasks.DispatchRunnable runnable = new tasks.DispatchRunnable(16, context, map);
        handler.post(runnable);
    }

    /**
     * With immediate true the write finishes on the caller's thread before return; otherwise it
     * behaves like postWrite.
     */
    public final void writeOrPost(Context context,
                                  String key,
                                  String value,
                                  boolean immediate) {

        HashMap map = MapBuilder.of(key, value);

        if (immediate) {
            saveToPrefs(context, map);
        } else {
            tasks.DispatchRunnable runnable = new tasks.DispatchRunnable(16, context, map);
            handler.post(runnable);
        }
    }

    /**
     * Written to key "503" at once rather than through the handler.
     */
    public final void saveTimestamp(Context context, long timestamp) {
        writeOrPost(context, KEY_TIME,
                text.StringFormat.concat(timestamp, ""), true);
    }
}
