/*
 * Handles debounced clicks on the text edit page, with the action fixed at construction choosing
 * what happens. The request branch reads the fragment's content field, sends it as an add_video
 * call through the game API, and passes ApiResultHandler with action 0 to set up the callbacks; on
 * success that handler shows the success area.
 */
package app.ktv;

import android.view.View;

import util.DebouncingClickListener;

import util.ResourceUtils;

import net.ellazo.ApiClient;

import app.api.RoomApi;

import app.api.GameApi;

import app.api.BaseApi;

import app.api2.MatchRoomApi;

import request.RequestLauncher;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 文本编辑页的防抖点击：action 0 收起软键盘，1 以输入内容发起 add_video 请求（回调见 {@link ApiResultHandler}），
 * 2 把剪贴板内容填入输入框，其余清空输入框并 onBackPressed
 */
public final class ActionButtonListener extends DebouncingClickListener {
    public final TextEditFragment owner;
    public final int action;

    /**
     * One class serves several buttons, one instance per action value.
     */
    public ActionButtonListener(TextEditFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onDebouncingClick(View v) {
        switch (action) {
            case 0:
                owner.hideSoftInput();
                break;
            case 1:
                TextEditFragment textEditFragment = owner;
                ApiClient api = RoomApi.INSTANCE;
                ApiClient gameApi = GameApi.instance;
                String content = textEditFragment.content;
                // A null content throws here, before any request is built.
                Intrinsics.checkNotNull(content);
                HashMap hashMap = new HashMap();
                hashMap.put("method", "add_video");
                hashMap.put("content", content);
                // The file name sent is the content itself, so both fields carry the same text.
                hashMap.put("file_name", content);
                HashMap wrapApiData = BaseApi.wrapApiData(hashMap);
                Object desktopApi = gameApi.createApi();
                Intrinsics.checkNotNull(desktopApi);
                // readyMatch targets the "/game/gameservice" path, the call runs through
                // RoomApi.INSTANCE, and RequestLauncher ties its launch to the fragment.
                RequestLauncher.launch(api.executeAsync(((MatchRoomApi) desktopApi).readyMatch(wrapApiData, "/game/gameservice"),
                        new ApiResultHandler(textEditFragment, 0)), textEditFragment);
                break;
            case 2:
                owner.getBinding().etContent.setText(ResourceUtils.getClipboardText());
                break;
            default:
                TextEditFragment fragment = owner;
                // The input is emptied before leaving so its text does not stay in the field.
                fragment.getBinding().etContent.setText(null);
                fragment.onBackPressed();
                break;
        }
    }
}
