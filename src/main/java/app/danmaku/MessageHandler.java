/*
 * Single callback through which the engine receives integer message codes.
 */
package app.danmaku;

public interface MessageHandler {
    void onMessage(int i);
}
