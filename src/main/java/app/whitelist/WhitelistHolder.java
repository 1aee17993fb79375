package app.whitelist;

import java.util.LinkedHashSet;

/**
 * The qualified names AppServiceLocator.isWhitelisted accepts. Nothing in the app calls isWhitelisted or adds a name.
 */
public final class WhitelistHolder {
    public static final LinkedHashSet whitelist = new LinkedHashSet();

    private WhitelistHolder() {
    }
}
