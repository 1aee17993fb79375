/*
 * Wraps one AccountFragment so it can sit in a fragment's listener list.
 */
package app.core;

public final class AppHolder {
    public final AccountFragment app;

    public AppHolder(AccountFragment app) {
        this.app = app;
    }
}
