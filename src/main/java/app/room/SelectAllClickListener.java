/*
 * Handles two buttons on the country picker, with type choosing the action: type 0 confirms the
 * choice, and any other type toggles select-all. The toggle writes the new state into every group
 * and country held by the picker's CountryAdapter. It then asks the list to redraw and the
 * fragment to update its OK button. The base class supplies the debouncing and calls
 * onDebouncingClick.
 */
package app.room;

import android.view.View;

import com.prilevio.common.bean.LocationGroup;
import com.prilevio.common.widget.countrycode.CountryBean;

import java.util.Iterator;

import app.ui.binding.CountrySelectBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;

public final class SelectAllClickListener extends DebouncingClickListener {
    /**
     * 0 means confirm, and every other value means the select-all toggle.
     */
    public final int type;
    public final CountrySelectFragment host;

    public SelectAllClickListener(CountrySelectFragment countrySelectFragment, int i) {
        this.type = i;
        this.host = countrySelectFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        CountrySelectFragment countrySelectFragment = this.host;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // The selected countries go to the subscription callback only when one is set, and
                // the picker closes either way. Without a subscriber, confirming only closes the
                // picker.
                Function1 function1 = countrySelectFragment.subscription;
                if (function1 != null) {
                    function1.invoke(countrySelectFragment.getSelectedCountries());
                }
                countrySelectFragment.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                // Select-all is held in the box's View selected state, not a checked state. The
                // new value is the opposite of the current one.
                boolean z = !((CountrySelectBinding) countrySelectFragment.getBinding()).selectAllBox.isSelected();
                ((CountrySelectBinding) countrySelectFragment.getBinding()).selectAllBox.setSelected(z);
                if (z) {
                    // Every group, and every country in it, is set to true, so the group and child
                    // checkboxes match on the next redraw.
                    Iterator it = countrySelectFragment.getGroupAdapter().groups.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        Object next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        LocationGroup locationGroup = (LocationGroup) next;
                        locationGroup.setSelected(true);
                        Iterator it2 = locationGroup.getCountryList().iterator();
                        Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                            ((CountryBean) next2).setSelected(true);
                        }
                    }
                    // The beans were changed in place inside the adapter's own list, so the
                    // adapter must be told to redraw.
                    countrySelectFragment.getGroupAdapter().notifyDataSetChanged();
                } else {
                    // Clearing mirrors selecting: each group and each country is set to false.
                    Iterator it3 = countrySelectFragment.getGroupAdapter().groups.iterator();
                    Intrinsics.checkNotNullExpressionValue(it3, "iterator(...)");
                    while (it3.hasNext()) {
                        Object next3 = it3.next();
                        Intrinsics.checkNotNullExpressionValue(next3, "next(...)");
                        LocationGroup locationGroup2 = (LocationGroup) next3;
                        locationGroup2.setSelected(false);
                        Iterator it4 = locationGroup2.getCountryList().iterator();
                        Intrinsics.checkNotNullExpressionValue(it4, "iterator(...)");
                        while (it4.hasNext()) {
                            Object next4 = it4.next();
                            Intrinsics.checkNotNullExpressionValue(next4, "next(...)");
                            ((CountryBean) next4).setSelected(false);
                        }
                    }
                    countrySelectFragment.getGroupAdapter().notifyDataSetChanged();
                }
                // The OK button is updated after either branch, once all the flags hold their new
                // values.
                countrySelectFragment.updateOkButton();
                return;
        }
    }
}
