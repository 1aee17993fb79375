// Stand-in for the app's own API server (hosts *.example), which can't be had: one operation picked by "method".
package stubs.apiserver;

/** One server operation; returns the answer's data (a Map, List, bean-shaped object or null). */
@FunctionalInterface
public interface Handler {
    Object handle(ApiRequest request);
}
