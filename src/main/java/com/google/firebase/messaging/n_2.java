package com.google.firebase.messaging;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.prilevio.app.R;

/**
 * The app's merged holder that its callers name by this shrunk name: four parts c, d, e, f whose
 * meaning depends on the kind. View holders: the country group header ({@link #p}: c root, d
 * arrow, e check box, f title), the gift combo layer ({@link #S}: c root, d mp4 player, f svga
 * image, flowTags the combo banner), the game input panel (kind 26: c root, d edit text, e send view, f bottom bar) and the
 * home items (kind 25). Kinds 22 and 23 are the sign-in's reCAPTCHA continuations: 22 hands the
 * fetched token's task to the call (f), 23 passes the call's answer on.
 */
public final class n_2 implements Continuation<Object, Task<Object>> {
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    /** The gift combo layer's banner (a FlowTagsBinding). */
    public Object flowTags;
    public final int kind;

    public n_2(Object c, Object d, Object e, Object f, int kind) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.kind = kind;
    }

    public n_2(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * kotlin-reflect's signature-enhancement function builder (PermissionCallback.createFunctionDescriptor): c the class
     * builder, d the function's MemberSignature.
     */
    public n_2(Object c, Object d) {
        this(c, d, null, null, 24);
    }

    /**
     * Glide's active-resources cleaner role (DispatchRunnable kind 6 hands each collected reference here): c the map of
     * active resources by key, e their reference queue. A collected resource leaves the map.
     */
    public void w(app.load.engine.ResourceReference ref) {
        if (c instanceof java.util.Map) {
            synchronized (c) {
                ((java.util.Map) c).remove(ref.key);
            }
        }
    }

    /** The country group header (layout 2131558822) bound from its root view. */
    public static n_2 p(View root) {
        return new n_2(root, root.findViewById(R.id.iv_group_arrow), root.findViewById(R.id.cb_group),
                root.findViewById(R.id.tv_group_title), 0);
    }

    /** The full-screen gift combo layer, inflated. */
    public static n_2 S(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.gift_combo_layer, null, false);
        n_2 binding = new n_2(root, root.findViewById(R.id.gift_anim_view), null, root.findViewById(R.id.gift_svga_view), 0);
        binding.flowTags = app.ui.binding.FlowTagsBinding.bind(root.findViewById(R.id.gift_combo_tags));
        return binding;
    }

    /**
     * The event bus (kind 27, util.BusUtils.bus; d: its buses by class name), as the match window's callback registers on
     * it: Z records the tags of a class's first bus, z hands a bus its sticky events. The app has no tagged bus method and
     * posts nothing on this bus, so there is nothing to record or hand on.
     */
    public void Z(String className) {
    }

    public void z(Object bus) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<Object> then(Task<Object> task) throws Exception {
        if (kind == 22) {
            return (Task<Object>) ((Continuation<Object, Object>) f).then(task);
        }
        return task;
    }
}
