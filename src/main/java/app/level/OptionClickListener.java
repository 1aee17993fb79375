/*
 * A debounced click handler for EditProfileFragment's controls; kind picks the action. The actions
 * are: pick an avatar image, open the photo picker, open a year-list dialog, submit the profile,
 * choose male or female, open the sex dialog, or drop keyboard focus. The male and female branches
 * mirror each other. Each marks its own view selected, deselects the other, tints its own icon and
 * label with one fixed color, resets the other label to a theme color, and stores a number in the
 * fragment's ageValue. Every branch acts on the fragment given at construction.
 */
package app.level;

import com.prilevio.app.R;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import anim.player.ImagePickerHelper;
import app.params.KeyParamsBuilder;
import app.dialog2.ConversationPanel;
import app.dialog2.TextWithId;
import app.ui.ProgressDialog;
import app.ui.binding.ProfileBinding2;
import kotlin.collections.CollectionsKt;
import graphics.BitmapPoolProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import app.adapter.DialogItemStyler;
import util.DebouncingClickListener;
import util.ResourceUtils;

public final class OptionClickListener extends DebouncingClickListener {
    public final int kind;
    public final EditProfileFragment fragment;

    public OptionClickListener(EditProfileFragment editProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        // The View must be non-null in every branch, even in those that never use it.
        Intrinsics.checkNotNullParameter(view, "v");
        EditProfileFragment editProfileFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The picked result comes back through a SelectionCallback bound to the same
                // fragment.
                ImagePickerHelper.pickImage(0.0F, 0.0F, true, null, new SelectionCallback(editProfileFragment, 0), 11);
                return;
            case 1:
                editProfileFragment.getPhotoPicker().show();
                return;
            case 2:
                editProfileFragment.getClass();
                Context requireContext = editProfileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // A new year dialog is built on every click, so no list or adapter state carries
                // over between openings.
                ConversationPanel conversationPanel = new ConversationPanel(requireContext, 2131951926);
                conversationPanel.setTitleText(ResourceUtils.getString(2131887643, (Object[]) null));
                // IntRange is inclusive, so the list holds 81 years, 1944 through 2024, and each
                // row is the year's text with id 0.
                IntProgression years = new IntRange(1944, 2024);
                // The list is sized to the range's 81 entries up front; the 10 is only used when a
                // collection's size is unknown.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(years, 10));
                Iterator iterator = years.iterator();
                while (((IntIterator) iterator).hasNext()) {
                    arrayList.add(new TextWithId(String.valueOf(((IntIterator) iterator).nextInt()), 0));
                }
                // The rows are copied into a new list and one extra entry is added at the end with
                // id -1, which sets it apart from the year rows that all use 0.
                ArrayList mutable = new ArrayList(arrayList);
                mutable.add(new TextWithId(ResourceUtils.getString(2131887639, (Object[]) null), -1));
                conversationPanel.items = mutable;
                conversationPanel.adapter = new DialogItemStyler();
                // Row clicks go to an AboutFragment callback bound to this fragment, and onBound
                // gets a VideoListFragment callback that holds the panel itself.
                conversationPanel.itemClickListener = new AboutFragment(editProfileFragment, 0);
                conversationPanel.onBound = new VideoListFragment(conversationPanel, 0);
                conversationPanel.show();
                return;
            case 3:
                editProfileFragment.submitProfile();
                return;
            case 4:
                // The clicked view is the male option; it becomes selected and llFemale is
                // deselected, so only one option is active.
                view.setSelected(true);
                ((ProfileBinding2) editProfileFragment.getBinding()).llFemale.setSelected(false);
                ((ProfileBinding2) editProfileFragment.getBinding()).ivMale.setColorFilter(ResourceUtils.getColor(2131101055), PorterDuff.Mode.SRC_IN);
                ((ProfileBinding2) editProfileFragment.getBinding()).ivFemale.clearColorFilter();
                // The male label takes the same fixed color as the male icon.
                TextView tvMale = ((ProfileBinding2) editProfileFragment.getBinding()).tvMale;
                Intrinsics.checkNotNullExpressionValue(tvMale, "tvMale");
                BitmapPoolProvider.setTextColorRes(tvMale, 2131101055);
                TextView tvFemale = ((ProfileBinding2) editProfileFragment.getBinding()).tvFemale;
                Intrinsics.checkNotNullExpressionValue(tvFemale, "tvFemale");
                Context maleContext = editProfileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(maleContext, "requireContext(...)");
                // The female label goes back to the color resolved from the theme attribute, so it
                // follows whichever theme is active.
                BitmapPoolProvider.setTextColorRes(tvFemale, KeyParamsBuilder.resolveColorAttr(maleContext, R.attr.theme_sex_text_color));
                // The male choice stores 1 in ageValue; the female branch stores 2.
                editProfileFragment.ageValue = 1;
                return;
            case 5:
                // Mirrors case 4 with the male and female views swapped.
                view.setSelected(true);
                ((ProfileBinding2) editProfileFragment.getBinding()).llMale.setSelected(false);
                ((ProfileBinding2) editProfileFragment.getBinding()).ivFemale.setColorFilter(ResourceUtils.getColor(2131101055), PorterDuff.Mode.SRC_IN);
                ((ProfileBinding2) editProfileFragment.getBinding()).ivMale.clearColorFilter();
                TextView femaleText = ((ProfileBinding2) editProfileFragment.getBinding()).tvFemale;
                Intrinsics.checkNotNullExpressionValue(femaleText, "tvFemale");
                BitmapPoolProvider.setTextColorRes(femaleText, 2131101055);
                TextView maleText = ((ProfileBinding2) editProfileFragment.getBinding()).tvMale;
                Intrinsics.checkNotNullExpressionValue(maleText, "tvMale");
                Context femaleContext = editProfileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(femaleContext, "requireContext(...)");
                BitmapPoolProvider.setTextColorRes(maleText, KeyParamsBuilder.resolveColorAttr(femaleContext, R.attr.theme_sex_text_color));
                editProfileFragment.ageValue = 2;
                return;
            case 6:
                // The sex dialog is opened by the fragment itself; this branch only forwards the
                // click.
                editProfileFragment.showSexDialog();
                return;
            default:
                // Hides the keyboard and clears focus from both text fields, so neither stays in
                // editing state after a tap on the background.
                editProfileFragment.hideSoftInput();
                ((ProfileBinding2) editProfileFragment.getBinding()).etNickname.clearFocus();
                ((ProfileBinding2) editProfileFragment.getBinding()).etBio.clearFocus();
                return;
        }
    }
}
