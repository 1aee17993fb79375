/*
 * Expands or collapses one group of the country-selection expandable list on a debounced click,
 * and rotates the group's arrow image to match.
 */
package app.room;

import android.view.View;
import android.widget.ImageView;

import util.JsonUtils;
import app.ui.binding.CountrySelectBinding;
import util.DebouncingClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class GroupExpandClickHandler extends DebouncingClickListener{
    /**
     * This value is captured at construction and never updated on click, so the same handler picks
     * the same branch each time it fires.
     */
    public final boolean selected;
    public final CountrySelectFragment holder;
    public final int groupPosition;
    public final com.google.firebase.messaging.n_2 arrowHolder;

    public GroupExpandClickHandler(boolean bo,CountrySelectFragment holder, int gp, com.google.firebase.messaging.n_2 h){
        this.selected = bo;
        this.holder = holder;
        this.groupPosition = gp;
        arrowHolder = h;
    }

    @Override
    public void onDebouncingClick(View view) {

        Intrinsics.checkNotNullParameter(view, "v");
        // Expanding turns the arrow 90 degrees, or -90 in right-to-left layouts so it points the
        // mirrored way. Collapsing sets the rotation back to 0.
        if(!selected) {
            ((CountrySelectBinding)holder.getBinding()).expandableListView.expandGroup(groupPosition);
            ((ImageView)arrowHolder.d).setRotation(JsonUtils.isRtl() ? -90.0f : 90.0f);
        } else {
            ((CountrySelectBinding)holder.getBinding()).expandableListView.collapseGroup(groupPosition);
            ((ImageView)arrowHolder.d).setRotation(0.0f);
        }
    }
}
