/*
 * Carries the suspended state of SettingFragment.runTask for the coroutine machinery: on resume,
 * invokeSuspend stores the delivered result, sets the sign bit of label and calls runTask again
 * with this same object.
 */
package app.settings;

public final class ContinuationState extends Ra.c_2 {
    public SettingFragment spilledFragment;
    public Object result;
    public int label;
    public final SettingFragment fragment;

    public ContinuationState(SettingFragment settingFragment, Pa.f_2 continuation) {
        super(continuation);
        this.fragment = settingFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return SettingFragment.runTask(this.fragment, this);
    }
}
