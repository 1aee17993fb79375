package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id among the children of a root view (ViewBindings.findChildViewById), or
 * null. Callers name the same lookup in several ways; every name takes the id first.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static <T extends View> T find(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findById(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findChildById(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static <T extends View> T findViewById(int id, View root) {
        return findChildViewById(id, root);
    }

    /** Opens the nobility page (NobilityActivity), as NobilityActivity.start does. */
    public static void openNobility(android.content.Context context) {
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(context, "com.prilevio.app.ui.mine.NobilityActivity");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The game SDK's failure text for onFailure(-1, ...): the message itself. */
    public static String errorMessage(String msg) {
        return msg;
    }

    /** errorMessage under the name the game state bridge calls it by. */
    public static String message(String msg) {
        return msg;
    }

    /** The game SDK's failure reply: {"ret_code":-1,"ret_msg":msg}. */
    public static String errorJson(String msg) {
        try {
            return new org.json.JSONObject().put("ret_code", -1).put("ret_msg", msg).toString();
        } catch (org.json.JSONException e) {
            return "{\"ret_code\":-1}";
        }
    }

    /** The ret code of a request that failed with an exception (no answer came back): -1. */
    public static int errorCode(Throwable e) {
        return -1;
    }

    /** OkHttp's media type of the text. */
    public static okhttp3.MediaType parseMediaType(String type) {
        return okhttp3.MediaType.parse(type);
    }
}
