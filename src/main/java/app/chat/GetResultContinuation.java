/*
 * Continuation for MusicLibrary.scanAudioFiles. When resumed, it records the result, sets the top
 * bit of state, and calls scanAudioFiles again with null and this object.
 */
package app.chat;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetResultContinuation extends ContinuationImpl {
    public MusicLibrary current;
    public Iterator iterator;
    public Object result;
    public int state;
    public final MusicLibrary owner;

    public GetResultContinuation(MusicLibrary musicLibrary, Continuation continuation) {
        super(continuation);
        this.owner = musicLibrary;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.scanAudioFiles(null, this);
    }
}
