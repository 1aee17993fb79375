package app.svga;

import a3.g_2;

/**
 * 针对 SvgaResource 的选项
 */
public abstract class SvgaCacheOptions {
    /**
     * Shared g_2 options object, built once through f with SvgaResource.class and then m, and
     * reused by every caller.
     */
    public static final g_2 options = new g_2().f(SvgaResource.class).m();
}
