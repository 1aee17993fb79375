// Stand-in for the app's own API server (hosts *.example), which can't be had: one call's parameters and caller.
package stubs.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of one call (the Api_data JSON merged with any flat form fields) and the caller, resolved
 * from the common params user_id/token; a call without them (a body the app sent flat, outside Api_data) is
 * taken to come from the session cookie set at login, else from the last session that logged in.
 */
public final class ApiRequest {
    public final String path;
    public final String method;
    public final JsonObject params;
    final Store store;
    final String cookieToken;

    ApiRequest(Store store, String path, String method, JsonObject params, String cookieToken) {
        this.store = store;
        this.path = path;
        this.method = method;
        this.params = params;
        this.cookieToken = cookieToken;
    }

    public boolean has(String key) {
        JsonElement e = params.get(key);
        return e != null && !e.isJsonNull();
    }

    public String str(String key) {
        return str(key, null);
    }

    public String str(String key, String def) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return e.toString();
    }

    public int integer(String key, int def) {
        return (int) number(key, def);
    }

    public long number(String key, long def) {
        String s = str(key);
        if (s == null || s.isEmpty() || s.equals("null")) {
            return def;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** An int parameter that must be there. */
    public int requireInt(String key) {
        if (!has(key)) {
            throw ApiError.badRequest("missing " + key);
        }
        long v = number(key, Long.MIN_VALUE);
        if (v == Long.MIN_VALUE) {
            throw ApiError.badRequest("bad " + key);
        }
        return (int) v;
    }

    public String requireStr(String key) {
        String s = str(key);
        if (s == null || s.isEmpty()) {
            throw ApiError.badRequest("missing " + key);
        }
        return s;
    }

    /** page_index (1 based, default 1). */
    public int page() {
        int p = integer("page_index", integer("page", 1));
        return p < 1 ? 1 : p;
    }

    /** A list of ints sent as a JSON array, as the text of a list ("[1, 2]") or comma separated ("1,2"). */
    public List<Integer> intList(String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return out;
        }
        JsonArray array = null;
        if (e.isJsonArray()) {
            array = e.getAsJsonArray();
        } else {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) {
                try {
                    array = JsonParser.parseString(s).getAsJsonArray();
                } catch (RuntimeException ignored) {
                    s = s.substring(1, s.endsWith("]") ? s.length() - 1 : s.length());
                }
            }
            if (array == null) {
                for (String part : s.split(",")) {
                    part = part.trim();
                    if (!part.isEmpty()) {
                        try {
                            out.add((int) Double.parseDouble(part));
                        } catch (NumberFormatException ignored) {
                            // not a number: skipped
                        }
                    }
                }
                return out;
            }
        }
        for (JsonElement item : array) {
            try {
                out.add((int) item.getAsDouble());
            } catch (RuntimeException ignored) {
                // not a number: skipped
            }
        }
        return out;
    }

    /**
     * The calling user, or null when the call names none. A token that names no session is refused. A call with
     * the common params but an empty token is logged out; one without them (sent flat) falls back as above.
     */
    public User userOrNull() {
        String token = str("token");
        if (token != null && token.isEmpty()) {
            return null;
        }
        if (token != null) {
            User u = store.userByToken(token);
            if (u == null) {
                throw new ApiError(ApiError.NOT_LOGGED_IN, "token expired, please log in again");
            }
            long uid = number("user_id", 0);
            if (uid != 0 && uid != u.id) {
                throw new ApiError(ApiError.NOT_LOGGED_IN, "token does not belong to user " + uid);
            }
            return u;
        }
        if (cookieToken != null && !cookieToken.isEmpty()) {
            User u = store.userByToken(cookieToken);
            if (u != null) {
                return u;
            }
        }
        // Calls the app sends flat (not in Api_data) carry no common params: the last login stands for them.
        return store.lastSessionUser();
    }

    /** The calling user; refuses the call when there is none. */
    public User user() {
        User u = userOrNull();
        if (u == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "please log in");
        }
        return u;
    }

    /** The user named by other_id (or the caller when it is missing or 0). */
    public User otherOrSelf() {
        int other = integer("other_id", 0);
        if (other == 0) {
            return user();
        }
        return store.requireUser(other);
    }
}
