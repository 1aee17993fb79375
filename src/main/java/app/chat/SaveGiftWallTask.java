package app.chat;

import com.prilevio.common.net.bean.GiftWallBean;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine body that caches one user's gift wall in the background, under the key that
 * ChatSession.getCachedGiftWall reads ("GiftWallData_" + user id).
 */
public final class SaveGiftWallTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final Integer userId;
    public final GiftWallBean giftWall;

    public SaveGiftWallTask(ChatSession repository, Integer userId, GiftWallBean giftWall, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.userId = userId;
        this.giftWall = giftWall;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveGiftWallTask(this.repository, this.userId, this.giftWall, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveGiftWallTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null wall is written as "null", which getCachedGiftWall reads back as no wall.
        this.repository.setGiftWall(this.userId, this.giftWall);
        return Unit.INSTANCE;
    }
}
