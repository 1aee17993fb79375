// Stand-in for a shrunk merged callback class (O7.m_2) built by kind: kind 1 = Remote Config's success listener that
// hands the active rollouts to a newly registered subscriber (holder, task, subscriber); kind 8 = DataTransport's
// cursor function that reads the dropped-event counts into a ClientMetrics builder (store, map, builder). Built by
// app.home.CallbackRouter (handle() default case, i() kind 17). The stand-in does no work in either role.
package O7;

import com.google.android.gms.tasks.OnSuccessListener;

public class m_2 implements OnSuccessListener<Object>, v5.i_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public m_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public Object apply(Object input) {
        return null;
    }
}
