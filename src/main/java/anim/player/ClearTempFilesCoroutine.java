/*
 * Deletes the files the image picker leaves in the app cache's temp-file folder, as the coroutine
 * body that ImagePickerHelper.clearTempFiles launches. invoke builds a fresh instance and runs the
 * body at once, because the body never suspends.
 */
package anim.player;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import util.ResourceUtils;

public final class ClearTempFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearTempFilesCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearTempFilesCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearTempFilesCoroutine coroutine = (ClearTempFilesCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // listFiles gives null when the folder is absent, so a missing folder means nothing is
        // deleted.
        File[] tempFiles = new File(ResourceUtils.getApp().getCacheDir(), "temp-file").listFiles();
        if (tempFiles != null) {
            for (File file : tempFiles) {
                // The delete result is ignored. A non-empty subfolder stays, because delete
                // removes only files and empty folders.
                file.delete();
            }
        }
        return Unit.INSTANCE;
    }
}
