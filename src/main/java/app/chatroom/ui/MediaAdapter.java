/*
 * Binds local media items into selectable list rows showing the file name, a formatted duration, a
 * one-based position number and a visible checkbox that mirrors the item's checked flag. Any error
 * while binding is caught and only printed, so one bad item leaves its row partly filled instead
 * of stopping the list.
 */
package app.chatroom.ui;

import kotlin.Result;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CheckBox;
import android.widget.TextView;

import app.ui.binding.SelectableItemBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import kotlin.ResultKt;

import adapter.BaseListAdapter;

import util.JsonUtils;

public final class MediaAdapter extends BaseListAdapter<LocalMedia> {
    public MediaAdapter(int i) {
        super(i);
    }

    @Override // adapter.BaseListAdapter
    public final void convert(BaseViewHolder baseViewHolder, LocalMedia obj) {
        LocalMedia localMedia = (LocalMedia) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(localMedia, "item");
        SelectableItemBinding selectableItemBinding = SelectableItemBinding.bind(baseViewHolder.itemView);
        CheckBox checkBox = selectableItemBinding.checkBox;
        Object result;
        try {
            TextView textView = selectableItemBinding.text4;
            textView.setText(localMedia.getFileName());
            selectableItemBinding.text1.setText(JsonUtils.formatDuration(Long.valueOf(localMedia.getDuration())));
            // The number is the holder's layout position plus one, so the first row shows "1" and
            // the fifth shows "5".
            selectableItemBinding.text2.setText(String.valueOf(baseViewHolder.getLayoutPosition() + 1));
            Intrinsics.checkNotNullExpressionValue(checkBox, "checkbox");
            checkBox.setVisibility(0);
            checkBox.setChecked(localMedia.isChecked());
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A failure result carries the caught exception. A success leaves failure null, so nothing
        // is printed.
        Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
