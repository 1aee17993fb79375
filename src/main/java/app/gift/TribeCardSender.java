/*
 * Fills a tribe card message from the tribe info in a shared Ref.ObjectRef, caches the message in
 * ObjectCache under its message id and passes it to the UI kit callback. With no tribe info it
 * returns without touching the message or calling back. It has no direct entry point and runs only
 * inside a coroutine. invoke creates a copy bound to the given continuation and runs its body,
 * which never suspends.
 */
package app.gift;

import com.prilevio.common.net.bean.TribeInfoBean;
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomTribeCardMessage;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import util.ResourceUtils;
import common.ObjectCache;

public final class TribeCardSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommonUIKitEventProxy.Callback $callback;
    public final CustomTribeCardMessage $message;
    /**
     * Read when the body runs, not when this object is built, so info stored in the holder later
     * is used.
     */
    public final Ref.ObjectRef<TribeInfoBean> $tribeRef;

    public TribeCardSender(Ref.ObjectRef<TribeInfoBean> objectRef, CustomTribeCardMessage customTribeCardMessage, CommonUIKitEventProxy.Callback callback, Continuation continuation) {
        super(2, continuation);
        this.$tribeRef = objectRef;
        this.$message = customTribeCardMessage;
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies holder, message and callback into a fresh instance for the given continuation;
        // the scope is not kept.
        return new TribeCardSender(this.$tribeRef, this.$message, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TribeCardSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; invoke always passes Unit, so
        // nothing is thrown on that path.
        ResultKt.throwOnFailure(obj);
        if (this.$tribeRef.element != null) {
            TribeInfoBean tribeInfoBean = (TribeInfoBean) this.$tribeRef.element;
            CustomTribeCardMessage customTribeCardMessage = this.$message;
            // The family id comes from familyId() while every other field uses a get accessor;
            // twelve fields are copied in all.
            customTribeCardMessage.setFamily_id(tribeInfoBean.familyId());
            TribeInfoBean tribeInfoBean2 = (TribeInfoBean) this.$tribeRef.element;
            // Each field re-reads the holder and checks it for null. If another thread clears it
            // mid-copy, this throws NullPointerException and leaves the card partly filled.
            Intrinsics.checkNotNull(tribeInfoBean2);
            customTribeCardMessage.setFamily_name(tribeInfoBean2.getFamily_name());
            TribeInfoBean tribeInfoBean3 = (TribeInfoBean) this.$tribeRef.element;
            Intrinsics.checkNotNull(tribeInfoBean3);
            customTribeCardMessage.setReview_auth(tribeInfoBean3.getReview_auth());
            TribeInfoBean tribeInfoBean4 = (TribeInfoBean) this.$tribeRef.element;
            Intrinsics.checkNotNull(tribeInfoBean4);
            customTribeCardMessage.setFamily_avatar(tribeInfoBean4.getFamily_avatar());
            TribeInfoBean tribeInfoBean5 = (TribeInfoBean) this.$tribeRef.element;
            Intrinsics.checkNotNull(tribeInfoBean5);
            // total_number and family_number come from two separate getters of the tribe info and
            // are kept as two fields.
            customTribeCardMessage.setTotal_number(tribeInfoBean5.getTotal_number());
            TribeInfoBean tribeInfoBean6 = (TribeInfoBean) this.$tribeRef.element;
            Intrinsics.checkNotNull(tribeInfoBean6);
            customTribeCardMessage.setLimit_number(tribeInfoBean6.getLimit_number());
            TribeInfoBean tribeInfoBean7 = (TribeInfoBean) this.$tribeRef.element;
            Intrinsics.checkNotNull(tribeInfoBean7);
            customTribeCardMessage.setCountry_url(tribeInfoBean7.getCountry_url());
            TribeInfoBean tribeInfoBean8 = (TribeInfoBean) this.$tribeRef.element;
            Intrinsics.checkNotNull(tribeInfoBean8);
            customTribeCardMessage.setFamily_score(tribeInfoBean8.getFamily_score());
            TribeInfoBean tribeInfoBean9 = (TribeInfoBean) this.$tribeRef.element;
            Intrinsics.checkNotNull(tribeInfoBean9);
            customTribeCardMessage.setCreate_time(tribeInfoBean9.getCreate_time());
            TribeInfoBean tribeInfoBean10 = (TribeInfoBean) this.$tribeRef.element;
            Intrinsics.checkNotNull(tribeInfoBean10);
            customTribeCardMessage.setOwner(tribeInfoBean10.getOwner());
            TribeInfoBean tribeInfoBean11 = (TribeInfoBean) this.$tribeRef.element;
            Intrinsics.checkNotNull(tribeInfoBean11);
            customTribeCardMessage.setToday_score(tribeInfoBean11.getToday_score());
            TribeInfoBean tribeInfoBean12 = (TribeInfoBean) this.$tribeRef.element;
            Intrinsics.checkNotNull(tribeInfoBean12);
            customTribeCardMessage.setFamily_number(tribeInfoBean12.getFamily_number());
            // With a message id of 42 the key is "42". The message is cached before the callback
            // runs, so it is already there when the callback receives it.
            ObjectCache.getInstance().put(String.valueOf(customTribeCardMessage.getMsgId()), customTribeCardMessage);
            this.$callback.onCallback(this.$message);
        }
        return Unit.INSTANCE;
    }
}
