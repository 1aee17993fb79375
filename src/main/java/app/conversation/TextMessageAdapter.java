/*
 * Binds instant-message items into text rows of a list through each row's
 * ViewChatTextMessageBinding. Only TextMessageBean items are filled in. Own messages get the
 * logged-in user's nickname and other messages get the message's nickname, each with its own label
 * background. The body is rendered with emoji substitution. Any exception while binding is caught
 * and its stack trace printed, so one bad item does not stop the list.
 */
package app.conversation;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;
import com.prilevio.common.net.bean.LoginUserBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageInterface;
import com.tencent.qcloud.tuikit.timcommon.component.face.DefaultFaceManager;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import adapter.BaseListAdapter;
import app.parcel.CompanionFactory;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TextMessageAdapter extends BaseListAdapter<TUIMessageInterface> {
    /**
     * Accepts any row layout; the no-argument constructor below supplies the text row.
     */
    public TextMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** The text-message row (message_adapter_content_text), as FriendInfoFragment creates it. */
    public TextMessageAdapter() {
        this(R.layout.message_adapter_content_text);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TUIMessageInterface tUIMessageInterface) {
        TUIMessageInterface item = tUIMessageInterface;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The binding wraps the recycled row view, so every field set below overwrites what the
        // row showed before.
        ViewChatTextMessageBinding viewBinding = ViewChatTextMessageBinding.bind(baseViewHolder.itemView);
        Object result;
        try {
            // Items of other message types leave the row's views untouched.
            if (item instanceof TextMessageBean) {
                if (((TUIMessageBean) item).isSelf()) {
                    LoginUserBean.Companion companion = LoginUserBean.Companion;
                    LoginUserBean loginUser = CompanionFactory.getLoginUser();
                    // The name text is null when no login user is available.
                    viewBinding.tvName.setText(loginUser != null ? loginUser.getNickname() : null);
                    viewBinding.tvName.setBackgroundResource(R.drawable.shape_chat_name_me);
                } else {
                    viewBinding.tvName.setText(((TUIMessageBean) item).getNickName());
                    viewBinding.tvName.setBackgroundResource(R.drawable.shape_chat_name_other);
                }
                DefaultFaceManager.Companion.handlerEmojiText(viewBinding.messageBody, ((TextMessageBean) item).getText(), false);
                ImageView ivWarning = viewBinding.tvWarning;
                // The warning icon is visible (0) only when the status is exactly 3, and gone (8)
                // for every other status.
                ivWarning.setVisibility(((TextMessageBean) item).getStatus() == 3 ? 0 : 8);
            }
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            // Wrapping the throwable as a failure lets the shared check below print it.
            result = ResultKt.createFailure(error);
        }
        // Logs a failure caught while binding the message
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
