/*
 * Runs a checked-change handler for one of two fragments, chosen by type: 0 toggles select-all in
 * a UserSelectFragment's user list, and any other value toggles the hint on a RoomVideoFragment's
 * etUrl field. invoke receives the scope, the view, the new checked state and a continuation,
 * builds a fresh instance for the same page, stores the checked value on it and runs invokeSuspend
 * at once, so no step suspends. The page field must hold the fragment class that matches type,
 * since both methods cast it.
 */
package app.room;

import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prilevio.common.net.bean.UserBean;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.room2.RoomVideoFragment;
import app.ui.BindingFragment;
import databinding.EventItemBinding;
import kotlinx.coroutines.CoroutineScope;

public final class CheckedChangeCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    /**
     * Set by invoke on the fresh instance before invokeSuspend reads it.
     */
    public boolean checked;
    public final int type;
    public final BindingFragment page;

    @Override
    public final Object invoke(Object scopeArg, Object viewArg, Object checkedArg, Object continuationArg) {
        int type = this.type;
        CoroutineScope scope = (CoroutineScope)scopeArg;
        switch (type) {
            case 0: {
                CompoundButton button = (CompoundButton) viewArg;
                boolean isChecked = (Boolean) checkedArg;
                Continuation completion = (Continuation) continuationArg;
                CheckedChangeCoroutine coroutine = new CheckedChangeCoroutine((UserSelectFragment) this.page, completion, 0);
                coroutine.checked = isChecked;
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                View view = (View) viewArg;
                boolean isChecked = (Boolean) checkedArg;
                Continuation completion = (Continuation) continuationArg;
                // Any type other than 0 is passed on as 1, so the new instance takes the
                // RoomVideoFragment branch.
                CheckedChangeCoroutine coroutine = new CheckedChangeCoroutine((RoomVideoFragment) this.page, completion, 1);
                coroutine.checked = isChecked;
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        BindingFragment page = this.page;
        switch(type){
            case 0: {
                var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failure result; invoke always passes Unit, so
                // the body goes on.
                ResultKt.throwOnFailure(result);
                boolean checked = this.checked;
                UserSelectFragment fragment = (UserSelectFragment) page;
                // Checked marks every loaded user selected and makes selectedIds hold the same
                // objects as the adapter data; unchecked clears both the flags and selectedIds.
                if (checked) {
                    for (UserBean it : (List<UserBean>) (List) fragment.getAdapter().getData()) {
                        it.setSelected(true);
                    }

                    fragment.selectedIds.clear();
                    fragment.selectedIds.addAll((Collection) fragment.getAdapter().getData());
                } else {
                    for (UserBean it : (List<UserBean>) (List) fragment.getAdapter().getData()) {
                        it.setSelected(false);
                    }

                    fragment.selectedIds.clear();
                }

                // The adapter is refreshed after the flags change so rows redraw, and
                // updateSelectAllState runs only once the selection is final.
                fragment.getAdapter().notifyDataSetChanged();
                fragment.updateSelectAllState();
                return unit;
            }
            default: {
                var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                boolean checked = this.checked;
                BindingFragment fragment = (RoomVideoFragment) page;
                // Checked removes the hint; unchecked puts back the string resource hint.
                if (checked) {
                    ((EventItemBinding) fragment.getBinding()).etUrl.setHint(null);
                } else {
                    TextView etUrl = ((EventItemBinding) fragment.getBinding()).etUrl;
                    Intrinsics.checkNotNullExpressionValue(etUrl, "etUrl");
                    etUrl.setHint(2131887371);
                }

                return unit;
            }
        }
    }

    public CheckedChangeCoroutine(BindingFragment page, Continuation completion, int type) {
        // Arity 4 matches the four arguments Function4.invoke takes.
        super(4, completion);
        this.type = type;
        this.page = page;
    }
}
