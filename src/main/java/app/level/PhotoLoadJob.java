/*
 * Coroutine body that fills the edit-profile photo view through RoomBinder.bindPhoto, reading the
 * fragment's birthday field and ageDialog value each time it runs. invoke builds a fresh job bound
 * to the same fragment through create, then runs it at once with Unit. The body has no suspension
 * point, so it finishes in a single call and returns Unit.
 */
package app.level;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ProfileBinding2;
import app.gift.RoomBinder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileFragment owner;
    public PhotoLoadJob(EditProfileFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhotoLoadJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to CoroutineScope, so a caller passing anything else gets a
        // ClassCastException.
        return ((PhotoLoadJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any view is touched.
        ResultKt.throwOnFailure(obj);
        RoomBinder binder = RoomBinder.instance;
        String birthday = this.owner.birthday;
        ShapeableImageView ivPhoto = ((ProfileBinding2) this.owner.getBinding()).ivPhoto;
        // Throws if the binding has no photo view, so bindPhoto never receives a null view.
        Intrinsics.checkNotNullExpressionValue(ivPhoto, "ivPhoto");
        // ageDialog's current value must be a Boolean or null, or the cast throws. The unset
        // arguments go as null, and the trailing 44 is passed as it stands.
        RoomBinder.bindPhoto(binder, birthday, ivPhoto, null, null, (Boolean) this.owner.ageDialog.getValue(), null, 44);
        return Unit.INSTANCE;
    }
}
