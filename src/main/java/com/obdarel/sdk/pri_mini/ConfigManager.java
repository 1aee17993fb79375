/*
 * Keeps the set of enabled integer ids that other code checks, and refreshes the server
 * configuration that changes it. refreshAndMeasure acts only when ConfigCache holds no config. It
 * calls fetchIfExpired, which holds lock while it checks the last fetch time in ConfigStore,
 * builds a request through a native encoder, sends it, parses the reply and stores it in
 * ConfigCache. refreshActiveIds then rebuilds activeIds from defaultIds, the server switches and
 * extraIds. activeIds and extraIds are each guarded by their own monitor, and callers reach all of
 * this through INSTANCE.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import buildinfo.BuildInfo;
import callback.RequestCallback;
import transport.Transport;
import wire.TagReader;

public final class ConfigManager {

    /**
     * Immutable base ids; every rebuild in refreshActiveIds starts from this set before server
     * switches apply.
     */
    public static final Set defaultIds;

    static {
        HashSet ids = new HashSet();

        ids.add(2);
        ids.add(6);

        ids.add(3);

        ids.add(32);
        ids.add(5);
        ids.add(4);
        ids.add(40);
        ids.add(43);
        ids.add(19);
        ids.add(36);
        ids.add(10001);

        ids.add(45);
        ids.add(136);
        ids.add(143);
        ids.add(144);
        ids.add(10002);
        ids.add(10003);

        // Id 18 is a default only for these three BuildInfo.version values; every other build
        // leaves it out.
        if (BuildInfo.version == 105668 ||
                BuildInfo.version == 105928 ||
                BuildInfo.version == 108168) {

            ids.add(18);
        }
        defaultIds = Collections.unmodifiableSet(ids);
    }

    public SdkConfig config;

    public ConfigStore storage;

    /**
     * Extra ids that refreshActiveIds re-adds after the removals, so a server switch cannot
     * disable them; guarded by its own monitor.
     */
    public final HashSet extraIds = new HashSet();

    /**
     * Enabled ids, read by isInactive and activeIdsString and rebuilt by refreshActiveIds, each
     * holding this set's monitor.
     */
    public final HashSet activeIds = new HashSet();

    /**
     * Handed to Transport.send with every config request made by fetchIfExpired.
     */
    public final RequestCallback resultCache = new RequestCallback(25);

    /**
     * Held across the whole check, build, send and store sequence in fetchIfExpired, so only one
     * config request runs at a time.
     */
    public final Object lock = new Object();

    /**
     * Returns null on a negative code or on any throw, which makes fetchIfExpired keep the old
     * config and the old timestamp. Code 1, or a reply without a config, yields an empty
     * ServerConfig, and that empty config does get stored.
     */
    public static ServerConfig parseResponse(byte[] bytes) {
        String pageText = PageFragment.text;
        try {
            final InitDataLambda reader = new InitDataLambda();
            // Reset before reading, so a reply lacking these tags leaves code 0 and a null config,
            // which gives an empty ServerConfig.
            reader.code = 0;
            reader.config = null;
            reader.time = 0L;
            TagReader tagReader = new TagReader(bytes);
            reader.read(tagReader);
            int code = reader.code;
            if (code < 0) {
                return null;
            }
            if (code == 1) {
                return new ServerConfig();
            }
            ServerConfig config = reader.config;
            if (config == null) {
                return new ServerConfig();
            }
            Log.e("D" + BuildInfo.version, "s:" + config.state + ",v:" + config.version);
            for (Map.Entry entry : (Set<Map.Entry>) config.switches.entrySet()) {
            }
            Map extras = config.extras;
            if (extras != null) {
                for (String key : (Set<String>) extras.keySet()) {
                }
            }
            return config;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns 0 at once when a config is already cached. Otherwise it returns the milliseconds
     * spent in fetchIfExpired, even when that call returned early because the interval had not
     * passed. refreshActiveIds runs afterwards so that the new switches take effect.
     */
    public final long refreshAndMeasure(Context context) {
        boolean hasConfig = ConfigCache.INSTANCE.current() != null;
        long elapsed = 0L;
        if (hasConfig) {
            return 0L;
        }
        try {
            long start = System.currentTimeMillis();
            fetchIfExpired(context);
            elapsed = System.currentTimeMillis() - start;
            refreshActiveIds();
        } catch (Throwable t) {
        }
        return elapsed;
    }

    /**
     * Ids come out in HashSet iteration order, so the order is not stable: {2, 6} may give "2,6"
     * or "6,2". An empty set gives "".
     */
    public final String activeIdsString() {
        StringBuilder builder = new StringBuilder();
        synchronized (activeIds) {
            for (Integer id : (HashSet<Integer>) activeIds) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(id);
            }
        }
        return builder.toString();
    }

    /**
     * Before the first refreshActiveIds, activeIds is empty, so every id counts as inactive.
     */
    public final boolean isInactive(int id) {
        synchronized (activeIds) {
            return !activeIds.contains(id);
        }
    }

    /**
     * Builds a string map keyed by numeric strings and hands it to a native encoder. Returns an
     * empty array when the encoder throws, reports a nonzero result code or gives no bytes, and
     * fetchIfExpired then sends nothing. config must already be set, since appId is read outside
     * the try.
     */
    public final byte[] buildRequest(Context context, boolean granted) {
        byte[] empty = new byte[0];
        HashMap<String, String> map = new HashMap<>();
        map.put("1", "" + BuildInfo.version);
        SdkConfig sdkConfig = config;
        map.put("101", !TextUtils.isEmpty(sdkConfig.appId) ? sdkConfig.appId : "");
        map.put("2002", ConfigCache.tag());
        map.put("207", IdentityProvider.INSTANCE.load(context).value);
        // Without consent, key 264 carries a fixed marker string instead of collected data.
        map.put("264", granted ? ExtraInfo.collect() : "PPNA");
        SparseArray<Object> array;
        try {
            SparseArray<Object> input = new SparseArray<>();
            String pageText = PageFragment.text;
            array = TNative$aa.e89_709E537F881B931D(input, context, map, 0);
        } catch (Throwable t) {
            return empty;
        }
        if (ContextHolder.resultCode(array) != 0) {
            return empty;
        }
        // Slot 1 of the encoder's result holds the request bytes.
        byte[] result = (byte[]) ContextHolder.valueAt(array, 1, byte[].class);
        return result == null ? new byte[0] : result;
    }

    /**
     * Order matters here. Start from the defaults, add ids whose switch is 0, remove ids with any
     * other value (defaults included), then re-add extraIds. For example, switches {3:1, 50:0}
     * with extras {7} give the defaults without 3, plus 50 and 7. With no cached config, the
     * result is the defaults plus the extras.
     */
    public final void refreshActiveIds() {
        try {
            ServerConfig current = ConfigCache.INSTANCE.current();
            Map switches;
            if (current == null || (switches = current.switches) == null) {
                switches = Collections.emptyMap();
            }
            HashSet added = new HashSet();
            HashSet removed = new HashSet();
            for (Map.Entry entry : (Set<Map.Entry>) switches.entrySet()) {
                if (((Integer) entry.getValue()).intValue() == 0) {
                    added.add(entry.getKey());
                    continue;
                }
                removed.add(entry.getKey());
            }
            synchronized (activeIds) {
                activeIds.clear();
                activeIds.addAll(defaultIds);
                activeIds.addAll(added);
                activeIds.removeAll(removed);
                // Takes activeIds and then extraIds; any code holding both locks needs this same
                // order to avoid a deadlock.
                synchronized (extraIds) {
                    activeIds.addAll(extraIds);
                }
            }
        } catch (Throwable t) {
        }
    }

    public final void fetchIfExpired(Context context) {
        try {
            synchronized (lock) {
                long lastFetch = ConfigStore.readLong(context, "501");
                ConfigCache configCache = ConfigCache.INSTANCE;
                ServerConfig current = configCache.current();
                long interval;
                // Refresh interval in seconds, 16 hours unless the server sets one
                if (current == null || (interval = current.interval) <= 0L) {
                    interval = 57600L;
                }
                // Math.abs makes a clock moved backwards count as elapsed time too. With the
                // default 57600 s the limit is 57,600,000 ms, so a fetch stored 10 hours ago
                // (36,000,000 ms) returns here. A missing timestamp reads as 0, so the first run
                // always fetches.
                if (Math.abs(System.currentTimeMillis() - lastFetch) <= interval * 1000L) {
                    return;
                }
                Consent consent = config.consent;
                // Uses SdkConfig.DEFAULT_CONSENT when no consent object is set.
                boolean granted = (consent == null ? SdkConfig.DEFAULT_CONSENT : consent).isGranted();
                byte[] request = buildRequest(context, granted);
                if (request.length == 0) {
                    return;
                }
                ServerConfig fetched = parseResponse(Transport.send(4, request, 8120, 18120, resultCache).data);
                if (fetched == null) {
                    return;
                }
                configCache.update(fetched, granted);
                // The fetch time is saved only with consent. Without consent the stored time stays
                // as it was, so the next call fetches again unless an earlier saved time is still
                // within the interval.
                if (granted) {
                    ConfigStore store = storage;
                    store.writeOrPost(context, "501", "" + System.currentTimeMillis(), true);
                }
            }
        } catch (Throwable t) {
        }
    }


    /**
     * Single shared instance that ConfigTask calls.
     */
    public static final ConfigManager INSTANCE = new ConfigManager();
}
