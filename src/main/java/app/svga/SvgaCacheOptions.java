package app.svga;

import com.bumptech.glide.request.RequestOptions;

/**
 * 针对 SvgaResource 的选项
 */
public abstract class SvgaCacheOptions {
    /**
     * Shared RequestOptions object, built once through decode with SvgaResource.class and then lock, and
     * reused by every caller.
     */
    public static final RequestOptions options = new RequestOptions().decode(SvgaResource.class).lock();
}
