package app.level;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ProfileBinding2;
import app.gift.RoomBinder;

public final class PhotoLoadJob extends Ra.j_2 implements Ya.c_2 {
    public final EditProfileFragment owner;
    /**
     * Passes arity 2 to the base, matching invoke's two arguments.
     */
    public PhotoLoadJob(EditProfileFragment owner, Pa.f_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    /**
     * Each run gets a fresh job that shares the same owner fragment.
     */
    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new PhotoLoadJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PhotoLoadJob) create((tc.B_2) obj, (Pa.f_2) continuation)).invokeSuspend(La.q_2.a);
    }

    /**
     * Does no suspending work. It binds the photo synchronously and completes at once with the
     * unit result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 suspended = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        RoomBinder binder = RoomBinder.instance;
        String birthday = this.owner.birthday;
        ShapeableImageView ivPhoto = ((ProfileBinding2) this.owner.getBinding()).ivPhoto;
        Za.j_2.e(ivPhoto, "ivPhoto");
        // The owner's birthday field is passed as the photo source, and ageDialog's current value
        // is passed as a Boolean. The cast throws if that value is not a Boolean.
        RoomBinder.bindPhoto(binder, birthday, ivPhoto, null, null, (Boolean) this.owner.ageDialog.getValue(), null, 44);
        return La.q_2.a;
    }
}
