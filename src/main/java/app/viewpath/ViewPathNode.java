package app.viewpath;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One element of a view path: class name ("." this view, ".." the parent's children), index among visible
 * children (-1 any), and the id/text/tag/description/hint that matchBitmask selects (1 id, 2 text, 4 tag,
 * 8 description, 16 hint).
 */
public final class ViewPathNode {
    public final String className;
    public final int index;
    public final int id;
    public final String text;
    public final String tag;
    public final String description;
    public final String hint;
    public final int matchBitmask;

    public ViewPathNode(JSONObject component) throws JSONException {
        className = component.getString("class_name");
        index = component.optInt("index", -1);
        id = component.optInt("id");
        text = component.optString("text");
        tag = component.optString("tag");
        description = component.optString("description");
        hint = component.optString("hint");
        matchBitmask = component.optInt("match_bitmask");
    }
}
