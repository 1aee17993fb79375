package app.conversation;

import android.app.Activity;

import com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIGroupChatMinimalistActivity;

import java.util.Iterator;

/**
 * Closes the first open group chat activity, if there is one, and then leaves the tribe detail
 * screen.
 */
public final class FinishGroupChatCoroutine extends Ra.j_2 implements Ya.c_2 {
    public final TribeDetailFragment viewModel;

    public FinishGroupChatCoroutine(TribeDetailFragment viewModel, Pa.f_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new FinishGroupChatCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FinishGroupChatCoroutine coroutine = (FinishGroupChatCoroutine) create((tc.B_2) obj, (Pa.f_2) obj2);
        La.q_2 unit = La.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 suspended = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        // Only the first matching activity is finished; any other group chat activities stay open.
        Iterator iterator = D2.e0_2.h.c().iterator();
        Object next;
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            if ((Activity) next instanceof TUIGroupChatMinimalistActivity) {
                break;
            }
        }
        Activity activity = (Activity) next;
        if (activity != null) {
            activity.finish();
        }
        // This runs even when no chat activity was found, so the detail screen always closes.
        this.viewModel.onBackPressed();
        return La.q_2.a;
    }
}
