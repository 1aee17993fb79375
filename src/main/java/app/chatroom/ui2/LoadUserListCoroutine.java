/*
 * Reads the contacts provider's phone rows (display name and number, sorted by name), turns each
 * row into a UserBean, then posts the finished list to the owner's lifecycle scope on the main
 * dispatcher. The body has no suspension points, so it runs to the end in one call.
 */
package app.chatroom.ui2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.lifecycle.LifecycleOwnerKt;

import com.prilevio.common.net.bean.UserBean;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body (ShareInviteCallback kind 3, DialogCallback kind 15, on the IO dispatcher) that reads the
 * phone's contacts as users (name as nickname, number as gama_number, the SMS target of MultiActionListener
 * kind 10) and hands the list to ListUpdateLambda on the main thread.
 */
public final class LoadUserListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RoomDetailFragment owner;

    /**
     * Arity 2 matches Function2: the scope plus the continuation.
     */
    public LoadUserListCoroutine(RoomDetailFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadUserListCoroutine(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create and starts it with Unit, so no two
        // launches share state.
        return ((LoadUserListCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object results) {
        // Rethrows if the incoming result carries a failure.
        ResultKt.throwOnFailure(results);
        ArrayList<UserBean> list = new ArrayList<>();
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        ContentResolver resolver = owner.requireContext().getContentResolver();
        // Column 0 is the display name and column 1 the number, matching the indexes read below.
        // Phone rows come one per number, so a contact with two numbers gives two users with the
        // same nickname.
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        // A null cursor leaves the list empty, but the empty list is still handed on below.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    UserBean user = new UserBean();
                    user.setNickname(cursor.getString(0));
                    user.setGama_number(cursor.getString(1));
                    list.add(user);
                }
            } finally {
                // Closing in finally frees the cursor even if a getString call throws.
                cursor.close();
            }
        }
        // The list update runs in the fragment's lifecycle scope, so it is cancelled once that
        // lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ListUpdateLambda(owner, list, null));
        return Unit.INSTANCE;
    }
}
