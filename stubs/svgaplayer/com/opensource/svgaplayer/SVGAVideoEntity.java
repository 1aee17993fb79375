// Stand-in for SVGAPlayer-Android's SVGAVideoEntity (com.github.yyued:SVGAPlayer-Android, only on JitPack, not served
// by the registry): the parsed SVGA animation that app/svga (B8.d_2) decodes and caches. Only the JSON form's
// constructor is called; it keeps the movie's size, frame rate and frame count like the real one (no sprites/images:
// nothing here draws them).
package com.opensource.svgaplayer;

import java.io.File;

import org.json.JSONObject;

public class SVGAVideoEntity {
    public final File cacheDir;
    public final int frameWidth;
    public final int frameHeight;
    public double videoWidth;
    public double videoHeight;
    public int FPS = 15;
    public int frames;

    public SVGAVideoEntity(JSONObject json, File cacheDir, int frameWidth, int frameHeight) {
        this.cacheDir = cacheDir;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        JSONObject movie = json.optJSONObject("movie");
        if (movie != null) {
            JSONObject viewBox = movie.optJSONObject("viewBox");
            if (viewBox != null) {
                videoWidth = viewBox.optDouble("width", 0.0);
                videoHeight = viewBox.optDouble("height", 0.0);
            }
            FPS = movie.optInt("fps", 20);
            frames = movie.optInt("frames", 0);
        }
    }
}
