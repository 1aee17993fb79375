/*
 * Packs several unrelated one-argument callbacks into a single Kotlin function type. The kind code
 * given with the target picks the branch, and invoke casts both the target and the argument to the
 * types that branch expects. Kinds 0 and 1 act as cancellation callbacks that dispose an Rx
 * Disposable or cancel a Retrofit Call. The other kinds flag disk-cache errors, collect strings,
 * match a view's transition name, clean up a lazy-init task, or index match groups and substrings.
 * A kind paired with the wrong target type fails with a ClassCastException.
 */
package rx.internal;

import retrofit2.Call;

import kotlin.Unit;

import kotlin.collections.AbstractCollection;
import app.util.CollectionUtils;

import cache.DiskCache;

import okhttp3.internal.Util;

import app.game.StageHolder;
import analytics.config.BaseMessage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import store.FailureState;
import analytics.config.LazyInitTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.text.MatchGroupCollection;
import kotlin.text.StringsKt;

import kotlin.ranges.IntRange;

import io.reactivex.rxjava3.disposables.Disposable;
import androidx.core.view.ViewCompat;

public final class ResultTask extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ResultTask(Object obj, int i) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 8 each have their own branch. Any other value, such as 9, falls through to
        // the substring default.
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                ((Disposable) this.target).dispose();
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) obj;
                ((Call) this.target).cancel();
                return Unit.INSTANCE;
            case 2:
                // Prints "(this Collection)" when an element is the collection itself, so a
                // collection that holds itself does not recurse forever while being rendered.
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 3:
                IOException iOException = (IOException) obj;
                Intrinsics.checkNotNull(iOException, "it");
                byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                ((DiskCache) this.target).hasErrors = true;
                Unit unit = Unit.INSTANCE;
                return unit;
            case 4:
                String str = (String) obj;
                Intrinsics.checkNotNull(str, "it");
                ((ArrayList) this.target).add(str);
                return Unit.INSTANCE;
            case 5:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNull(entry, "entry");
                Iterable iterable = (Iterable) ((Collection) this.target);
                View view = (View) entry.getValue();
                WeakHashMap weakHashMap = BaseMessage.registry;
                // Returns true when the entry's view has a transition name found in the target
                // collection. For example, a view named "hero" matches a collection that holds
                // "hero".
                return CollectionUtils.contains(iterable, ViewCompat.getTransitionName(view));
            case 6:
                Throwable th3 = (Throwable) obj;
                // A null throwable means normal completion. No failure state is pushed, but the
                // file is still removed from the active set below.
                if (th3 != null) {
                    ((LazyInitTask) this.target).downstream.setValue(new FailureState(th3));
                }
                Object obj2 = LazyInitTask.LOCK;
                LazyInitTask task = (LazyInitTask) this.target;
                // ACTIVE_FILES is keyed by absolute path and is only changed while holding the
                // shared LOCK.
                synchronized (obj2) {
                    LazyInitTask.ACTIVE_FILES.remove(task.getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNull(obj, "it");
                return ((Function0) this.target).invoke();
            case 8:
                int intValue = ((Number) obj).intValue();
                // Maps a group index to its match group, which is null for a group that did not
                // take part in the match.
                return ((MatchGroupCollection) this.target).get(intValue);
            default:
                IntRange intRange = (IntRange) obj;
                Intrinsics.checkNotNull(intRange, "it");
                // Takes the substring over an inclusive IntRange. For example, range 1..3 over
                // "kotlin" gives "otl".
                return StringsKt.substring((CharSequence) this.target, intRange);
        }
    }
}
