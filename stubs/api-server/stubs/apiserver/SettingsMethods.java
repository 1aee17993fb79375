// Stand-in for the app's own API server (hosts *.example), which can't be had: the settings operations.
package stubs.apiserver;

/** Operations of the settings jobs (registered after the other groups: a name here answers in place of theirs). */
final class SettingsMethods extends Methods {
    SettingsMethods(ApiServer server, Store store, Beans beans) {
        super(server, store, beans);
    }

    @Override
    void register() {
    }
}
