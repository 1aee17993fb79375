// Stand-in for the app's own API server (hosts *.example), which can't be had: its JSON writer.
package stubs.apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Gson as the server writes answers: null fields left out (a bean then keeps its default), no HTML escaping. */
public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }
}
