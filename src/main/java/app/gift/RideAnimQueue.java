/*
 * Plays queued AnimData one item at a time, choosing the player from how the URL ends. URLs ending
 * in svga load into the ImageView through MediaLoader, and URLs ending in mp4 play on the AnimView
 * through AnimPlayer. enqueue appends an item and calls playNext, which returns while playing is
 * true, so only one animation runs at a time. The player callbacks call onStart when playback
 * begins and finishCurrent when it ends or fails. finishCurrent clears the flag, calls onEnd and
 * launches QueuePeekTask.
 */
package app.gift;

import android.content.Context;
import android.widget.ImageView;

import com.tencent.qgame.animplayer.AnimView;

import anim.player.AnimPlayer;
import anim.player.MediaLoader;
import app.result.GameItemBinding;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import text.StringFormat;
import coroutines.CoroutineLauncher;
import strings.StringBuilderUtils;
import util.Logger2;

import java.util.LinkedList;
import kotlin.jvm.internal.Ref;

public final class RideAnimQueue {
    public final Context context;
    public final ImageView imageView;
    public final AnimView animView;

    public final LinkedList queue;
    public boolean playing;
    public Function1 onStart;
    public Function1 onEnd;

    public RideAnimQueue(Context context, ImageView imageview, AnimView animView) {
        this.context = context;
        this.imageView = imageview;
        this.animView = animView;
        this.queue = new LinkedList();
    }

    public final void enqueue(AnimData animData) {
        this.queue.addLast(animData);
        int size = this.queue.size();
        boolean isPlaying = this.playing;

        StringBuilder builder = new StringBuilder("addToRidesAnimPlayList:");
        StringBuilderUtils.appendAll(builder, animData.animUrl, " -> size:", size, "|isRidesAnimPlaying:");
        Logger2.d(builder.append(isPlaying).toString());
        this.playNext();
    }

    public final void finishCurrent(AnimData animData) {
        // playing is cleared first, so if onEnd enqueues an item, that item starts at once.
        this.playing = false;
        Function1 function1 = this.onEnd;
        if (function1 != null) {
            function1.invoke(animData);
        }
        CoroutineScope holder = CoroutineLauncher.getContextHolder();
        // The next item is not started here directly. Because playing is already false, the
        // launched task's call to playNext can take it.
        CoroutineLauncher.launch(3, null, new QueuePeekTask(this, null), holder);
    }

    /** playNext under the name QueuePeekTask uses. */
    public final void tryStartPlayCombinations() {
        playNext();
    }

    public final void playNext() {
        if (this.playing) {
            return;
        }
        // On an empty queue pollFirst returns null and nothing happens.
        AnimData animData = (AnimData) this.queue.pollFirst();
        if (animData != null) {
            String animUrl = animData.animUrl;

            // The match is a case-sensitive suffix check: a URL ending in .SVGA, or one with a
            // query string after the extension, matches neither player.
            boolean isSvga = animUrl.endsWith("svga");
            boolean skipAnim = animData.skipAnim;
            String message;

            if (isSvga) {
                this.playing = true;
                message = StringFormat.formatOne("SvgaHelper playFromURL:", animUrl);
                Logger2.d(message);
                // A skipped item still sets playing and passes through finishCurrent, so onEnd
                // fires without onStart ever being called.
                if (skipAnim) {
                    this.finishCurrent(animData);
                    return;
                }
                SvgaCallback callback = new SvgaCallback(0, this, animData);
                MediaLoader.loadImageFromUrl(animUrl, this.imageView, 1, callback);
                return;
            }

            boolean isVap = animUrl.endsWith("mp4");
            if (isVap) {
                this.playing = true;
                message = StringFormat.formatOne("VapHelper playFromURL:", animUrl);
                Logger2.d(message);
                if (skipAnim) {
                    this.finishCurrent(animData);
                    return;
                }
                Ref.ObjectRef vapState = new Ref.ObjectRef();
                GameItemBinding vapRequest = new GameItemBinding(this, animData, vapState, 14);
                // The fetch-resource provider, built from this queue, the item and the shared
                // vapState holder, is set on the view before play begins.
                this.animView.setFetchResource(vapRequest);
                AnimPlayer.INSTANCE.play(this.animView, animUrl, new VapListener(this, animData));
            } else {
                // A URL with neither ending is dropped and the next item is tried. playing stays
                // false, so the recursion walks past unsupported entries until one plays or the
                // queue empties.
                this.playNext();
            }
        }
    }

}
