/*
 * Debounced click handler for the tribe info screen of TribeDetailFragment, with one mode per
 * control. Modes 0 and 1 open an EditTextDialog with the tribe's introduction or name, and pass
 * the edited text to TribeInfoUpdater. Mode 2 shows a two-item join-method sheet, mode 3 opens the
 * member list for this tribe, and mode 4 flips the toggle through a request. Mode 5 asks for
 * confirmation before leaving, and any other mode starts the avatar picker. All modes except the
 * last work from the fragment's tribeId or its loaded tribeDetail.
 */
package app.tribe;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prilevio.app.R;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.TribeInfoBean;
import com.tencent.qcloud.tuikit.tuichat.R_2;

import app.room.gift.ReloadAction;
import app.api.BaseApi;
import app.api.GiftApi;
import app.api.RoomApi;
import app.dialog2.ConversationPanel;
import app.dialog2.MessageDialog;
import app.dialog2.TextWithId;
import request.RequestLauncher;
import app.adapter.DialogItemStyler;
import app.tribe.detail.EditTextDialog;
import app.ui.binding.FragmentTribeInfoBinding;
import text.StringFormat;

import anim.player.ImagePickerHelper;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ApiClient;

import util.DebouncingClickListener;
import util.ResourceUtils;

import java.util.HashMap;
import maps.MapBuilder;
import kotlin.collections.CollectionsKt;

public final class TribeInfoClickListener extends DebouncingClickListener {
    public final int mode;
    public final TribeDetailFragment owner;

    public TribeInfoClickListener(TribeDetailFragment owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDebouncingClick(View v) {
        int mode = this.mode;
        TribeDetailFragment fragment = this.owner;
        // Stays null when the tribe has no info bean, so the dialog then gets null as its starting
        // text.
        String text = null;
        // This type value is sent when the toggle is switched off; 1 is sent when it is switched
        // on.
        int type = 2;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                TribeDetailBean detail = fragment.tribeDetail;
                // A tap does nothing until the tribe details have loaded.
                if (detail != null) {
                    int tribeId = fragment.tribeId;
                    TribeInfoBean family_info = detail.getFamily_info();
                    if (family_info != null) {
                        text = family_info.getFamily_introduction();
                    }

                    // The last argument matches the TribeInfoUpdater mode below: 0 for the
                    // introduction and 1 for the name.
                    EditTextDialog introDialog = new EditTextDialog(tribeId, text, 0);
                    introDialog.callback = new TribeInfoUpdater(fragment, 0);
                    introDialog.showSafely();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                detail = fragment.tribeDetail;
                if (detail != null) {
                    int tribeId = fragment.tribeId;
                    TribeInfoBean info = detail.getFamily_info();
                    text = info != null ? info.getFamily_name() : null;
                    EditTextDialog nameDialog = new EditTextDialog(tribeId, text, 1);
                    nameDialog.callback = new TribeInfoUpdater(fragment, 1);
                    nameDialog.showSafely();
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                fragment.getClass();
                updateJoinMethod(fragment);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(v, "v");
                int id = fragment.tribeId;
                // The member screen learns which tribe to list only through the tribeId argument.
                TribeMemberFragment memberFragment = new TribeMemberFragment();
                Bundle args = new Bundle();
                args.putInt("tribeId", id);
                memberFragment.setArguments(args);
                fragment.rootStart(memberFragment);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(v, "v");
                // The new state is the opposite of what the switch shows now. The switch itself is
                // not changed here; SetCheckedCallback changes it once the request succeeds.
                // Example: with the switch on, a tap gives isChecked false, so type 2 is sent.
                boolean isChecked =
                        !((FragmentTribeInfoBinding) fragment.getBinding()).switchToggle.checked;
                ApiClient apiClient = GiftApi.instance;
                ApiClient roomApi = RoomApi.INSTANCE;
                int tribeId = fragment.tribeId;
                int majorType = isChecked ? 1 : type;
                HashMap map = MapBuilder.of("method", "set_major");
                StringFormat.putParams(tribeId, map, "content_id", majorType, "type");
                HashMap params = BaseApi.wrapApiData(map);
                Object service = roomApi.createApi();
                // Throws before anything is sent if no API object can be created.
                Intrinsics.checkNotNull(service);
                RequestLauncher.launch(apiClient.executeAsync(
                        ((app.api2.RoomApi) service).pinRoom(params, "/room/roomservice"),
                        new SetCheckedCallback(fragment, isChecked, 0)), fragment);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(v, "v");
                fragment.getClass();
                showLeaveDialog(fragment);
                break;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                updateAvatar(fragment);
        }
    }

    /**
     * Builds the join-method sheet with two items, approval-required and no-approval. The chosen
     * item is handled by ReloadAction.
     */
    private static final void updateJoinMethod(TribeDetailFragment fragment) {
        try {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            ConversationPanel panel = new ConversationPanel(context, R.style.ChatActionSheetTheme);
            String approval = ResourceUtils.getString(R_2.string.approval_required, null);
            Intrinsics.checkNotNullExpressionValue(approval, "getString(...)");
            TextWithId approvalItem = new TextWithId(approval, 0);
            String noApproval = ResourceUtils.getString(R_2.string.no_approval, null);
            Intrinsics.checkNotNullExpressionValue(noApproval, "getString(...)");
            TextWithId noApprovalItem = new TextWithId(noApproval, 0);
            panel.items = CollectionsKt.arrayListOf(new TextWithId[]{approvalItem, noApprovalItem});
            panel.adapter = new DialogItemStyler();
            panel.itemClickListener = new ReloadAction(fragment, 24);
            panel.show();
        } catch (Throwable e) {
            // Any throwable, including requireContext failing on a detached fragment, is wrapped
            // and dropped, so the sheet simply does not appear.
            ResultKt.createFailure(e);
        }

    }

    private static final void showLeaveDialog(TribeDetailFragment fragment) {
        try {
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            MessageDialog dialog = new MessageDialog(context);
            dialog.setMessage(ResourceUtils.getString(R.string.room_name_on_leave, null));
            dialog.setOkText(ResourceUtils.getString(R.string.leave_and_close, null));
            dialog.okBgResId = R.drawable.bg_danger_primary_selector;
            dialog.okTextColor = R.color.black;
            dialog.setCancelText(ResourceUtils.getString(R.string.no_leave, null));
            // Confirming runs TribeEventHandler mode 1, which sends the leave request. No action
            // is attached to cancel here.
            dialog.onOkClick = new TribeEventHandler(fragment, 1);
            dialog.show();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

    }

    /**
     * The picked image goes to TribeInfoUpdater mode 2, which stores its path and starts the
     * upload.
     */
    private static final void updateAvatar(TribeDetailFragment fragment) {

        ImagePickerHelper.launch(0.0F, 0.0F, true, null, new TribeInfoUpdater(fragment, 2), 11);
    }

}
