/*
 * Feeds an expandable list with country groups: each LocationGroup is a group row, and each
 * CountryBean in its country list is a child row. Rows read their checked state straight from the
 * beans' selected flags. Click handlers are rebuilt on every bind and carry the bean, the position
 * and the host fragment, so selection changes flow back through CountrySelectFragment. The adapter
 * holds the groups list and replaces its contents through submitList, while other classes such as
 * the select-all listener walk it directly.
 */
package app.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevio.common.bean.LocationGroup;
import com.prilevio.common.widget.countrycode.CountryBean;
import com.google.firebase.messaging.n_2;

import java.util.ArrayList;

import core.AppContext;
import image.ImageLoader;
import util.JsonUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import maps.MapBuilder;

public final class CountryAdapter extends BaseExpandableListAdapter {
    public final CountrySelectFragment host;
    public final Context context;
    /**
     * Backing list of LocationGroup. Positions from the list view index straight into it, so its
     * contents must not change without a following notifyDataSetChanged.
     */
    public final ArrayList groups;

    public CountryAdapter(CountrySelectFragment host, Context context) {
        this.host = host;
        this.context = context;
        this.groups = new ArrayList();
    }

    /** The groups, as the picker reads them. */
    public final java.util.List<LocationGroup> getItems() {
        // Returns the backing list itself, so callers that change it also change what is
        // displayed.
        return this.groups;
    }

    /** Shows these groups in place of the ones held now. */
    public final void submitList(java.util.List<LocationGroup> list) {
        // The same list object is cleared and refilled, so the reference handed out by getItems
        // stays current. Because clear runs first, the argument must not be that backing list.
        this.groups.clear();
        this.groups.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        Object item = ((LocationGroup) this.groups.get(groupPosition)).getCountryList().get(childPosition);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        return item;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // IDs are only positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View rootView;
        CountryBean child = (CountryBean) getChild(groupPosition, childPosition);
        // A recycled convertView is reused and only a null one is inflated. Both paths are bound
        // again below, so every row shows its current child.
        if (convertView == null) {
            LayoutInflater from = LayoutInflater.from(this.context);
            int resource = 2131558821;
            LinearLayout binding = (LinearLayout) CountryItemBinding.bind(from.inflate(resource, null, false)).root;
            rootView = binding;
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        } else {
            rootView = convertView;
        }
        CountryItemBinding binding = CountryItemBinding.bind(rootView);
        Lazy loader = ImageLoader.lazyInstance;
        ImageLoader instance = AppContext.getInstance();
        String locale = child.getLocale();
        ImageView ivIcon = (ImageView) binding.ivIcon;
        Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
        // The flag image is looked up by the country's locale value.
        ImageLoader.load(instance, locale, ivIcon);
        String code = MapBuilder.withPrefix(child.getCode(), "+");
        ((TextView) binding.tvCode).setText(code);
        ((TextView) binding.tvName).setText(child.getName());
        ((CheckBox) binding.cbSelect).setChecked(child.isSelected());
        LinearLayout root = (LinearLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // A new SelectClickHandler is attached on each bind, so a recycled row acts on the child
        // it shows now rather than the one it showed before.
        root.setOnClickListener(new SelectClickHandler(child, this, groupPosition, this.host));
        return rootView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Both this count and getChild read the group's country list, so they agree only while
        // that list stays unchanged between calls.
        return ((LocationGroup) this.groups.get(groupPosition)).getCountryList().size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        Object item = this.groups.get(groupPosition);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        return item;
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View rootView;
        LocationGroup group = (LocationGroup) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater from = LayoutInflater.from(this.context);
            int resource = 2131558822;
            FrameLayout binding = (FrameLayout) n_2.p(from.inflate(resource, null, false)).c;
            rootView = binding;
            Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        } else {
            rootView = convertView;
        }
        n_2 binding = n_2.p(rootView);
        // The header shows the title followed by the child count. For example, a group titled Asia
        // with 12 countries reads Asia(12).
        String title = group.getTitle() + "(" + group.getCountryList().size() + ")";
        ((TextView) binding.f).setText(title);
        boolean selected = group.isSelected();
        CheckBox checkBox = (CheckBox) binding.e;
        checkBox.setChecked(selected);
        CountrySelectFragment countrySelectFragment = host;
        // The checkbox acts on the whole group through GroupSelectClickHandler. A click anywhere
        // else on the header goes to GroupExpandClickHandler, which receives the current expanded
        // state, the position and the binding.
        checkBox.setOnClickListener(new GroupSelectClickHandler(group, this, countrySelectFragment, 0));
        FrameLayout root = (FrameLayout) binding.c;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setOnClickListener(new GroupExpandClickHandler(isExpanded, countrySelectFragment, groupPosition, binding));
        // The arrow points the other way in right-to-left layouts
        ((ImageView) binding.d).setRotation(isExpanded ? JsonUtils.isRtl() ? -90.0f : 90.0f : 0.0f);
        return rootView;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports as selectable, so the list view delivers clicks on child rows.
        return true;
    }
}
