/*
 * Exposes one shared array of eleven fixed integer ids.
 */
package app.resources;

public abstract class ApiCallback {
    public static final int[] ids = {16842927, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969451, 2130969574};
}
