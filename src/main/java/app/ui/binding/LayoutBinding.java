package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;
import util.ViewFinder;

/**
 * Header of the tribe detail list: tribe avatar, name, level and experience, bulletin, owner card, elders, rooms, groups, tasks and the member title.
 */
public final class LayoutBinding implements ViewProvider {
    public final NestedScrollView root;
    public final LinearLayout lyHeaderContent;
    public final ShapeableImageView ivTribeHeader;
    public final TextView tvTribeName;
    public final TextView tvFamilyNumber;
    public final ShapeableImageView ivTribeCountryIcon;
    public final LinearLayout lyTribeLv;
    public final TextView tvFamilyLevel;
    public final TextView tvMemberLimit;
    public final TextView tvGiftGold;
    public final LinearLayout lyRoomValue;
    public final LinearLayout lyTribeExp;
    public final TextView tvTodayScore;
    public final ProgressBar progressTribe;
    public final LinearLayout lyBulletin;
    public final TextView tvIntroduction;
    public final ImageView ivBoardMore;
    public final LinearLayout lyOwner;
    public final TextView tvCreatorTitle;
    public final FrameLayout ownerCardView;
    /** The owner's user card included in ownerCardView. */
    public final MultiLayoutBinding ownerCard;
    public final LinearLayout lyAdmins;
    public final TextView tvElderTitle;
    public final RecyclerView rvAdmins;
    public final LinearLayout lyRooms;
    public final TextView tvRoomTitle;
    public final ImageView ivRoomCreate;
    public final RecyclerView rvRooms;
    public final LinearLayout lyGroups;
    public final TextView tvGroupTitle;
    public final ImageView ivGroupCreate;
    public final RecyclerView rvGroups;
    public final LinearLayout lyTasks;
    public final LinearLayout lyTaskTip;
    public final LinearLayout lyTaskTipBottom;
    public final ImageView ivTaskTip;
    public final TextView tvTaskTip;
    public final ImageView ivTaskRed;
    public final RecyclerView rvTasks;
    public final LinearLayout lyTaskMore;
    public final LinearLayout lyMembers;
    public final TextView tvMemberCount;
    public final TextView tvMemberTitle;

    public LayoutBinding(NestedScrollView root, LinearLayout lyHeaderContent, ShapeableImageView ivTribeHeader, TextView tvTribeName, TextView tvFamilyNumber, ShapeableImageView ivTribeCountryIcon, LinearLayout lyTribeLv, TextView tvFamilyLevel, TextView tvMemberLimit, TextView tvGiftGold, LinearLayout lyRoomValue, LinearLayout lyTribeExp, TextView tvTodayScore, ProgressBar progressTribe, LinearLayout lyBulletin, TextView tvIntroduction, ImageView ivBoardMore, LinearLayout lyOwner, TextView tvCreatorTitle, FrameLayout ownerCardView, LinearLayout lyAdmins, TextView tvElderTitle, RecyclerView rvAdmins, LinearLayout lyRooms, TextView tvRoomTitle, ImageView ivRoomCreate, RecyclerView rvRooms, LinearLayout lyGroups, TextView tvGroupTitle, ImageView ivGroupCreate, RecyclerView rvGroups, LinearLayout lyTasks, LinearLayout lyTaskTip, LinearLayout lyTaskTipBottom, ImageView ivTaskTip, TextView tvTaskTip, ImageView ivTaskRed, RecyclerView rvTasks, LinearLayout lyTaskMore, LinearLayout lyMembers, TextView tvMemberCount, TextView tvMemberTitle) {
        this.root = root;
        this.lyHeaderContent = lyHeaderContent;
        this.ivTribeHeader = ivTribeHeader;
        this.tvTribeName = tvTribeName;
        this.tvFamilyNumber = tvFamilyNumber;
        this.ivTribeCountryIcon = ivTribeCountryIcon;
        this.lyTribeLv = lyTribeLv;
        this.tvFamilyLevel = tvFamilyLevel;
        this.tvMemberLimit = tvMemberLimit;
        this.tvGiftGold = tvGiftGold;
        this.lyRoomValue = lyRoomValue;
        this.lyTribeExp = lyTribeExp;
        this.tvTodayScore = tvTodayScore;
        this.progressTribe = progressTribe;
        this.lyBulletin = lyBulletin;
        this.tvIntroduction = tvIntroduction;
        this.ivBoardMore = ivBoardMore;
        this.lyOwner = lyOwner;
        this.tvCreatorTitle = tvCreatorTitle;
        this.ownerCardView = ownerCardView;
        this.ownerCard = MultiLayoutBinding.bindThird(ownerCardView);
        this.lyAdmins = lyAdmins;
        this.tvElderTitle = tvElderTitle;
        this.rvAdmins = rvAdmins;
        this.lyRooms = lyRooms;
        this.tvRoomTitle = tvRoomTitle;
        this.ivRoomCreate = ivRoomCreate;
        this.rvRooms = rvRooms;
        this.lyGroups = lyGroups;
        this.tvGroupTitle = tvGroupTitle;
        this.ivGroupCreate = ivGroupCreate;
        this.rvGroups = rvGroups;
        this.lyTasks = lyTasks;
        this.lyTaskTip = lyTaskTip;
        this.lyTaskTipBottom = lyTaskTipBottom;
        this.ivTaskTip = ivTaskTip;
        this.tvTaskTip = tvTaskTip;
        this.ivTaskRed = ivTaskRed;
        this.rvTasks = rvTasks;
        this.lyTaskMore = lyTaskMore;
        this.lyMembers = lyMembers;
        this.tvMemberCount = tvMemberCount;
        this.tvMemberTitle = tvMemberTitle;
    }

    public static LayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tribe_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBinding bind(View root) {
        int[] ids = {R.id.ly_header_content, R.id.iv_tribe_header, R.id.tv_tribe_name, R.id.tv_family_number, R.id.iv_tribe_country_icon, R.id.ly_tribe_lv, R.id.tv_family_level, R.id.tv_member_limit, R.id.tv_gift_gold, R.id.ly_room_value, R.id.ly_tribe_exp, R.id.tv_today_score, R.id.progress_tribe, R.id.ly_bulletin, R.id.tv_introduction, R.id.iv_board_more, R.id.ly_owner, R.id.tv_creator_title, R.id.ly_owner_card, R.id.ly_admins, R.id.tv_elder_title, R.id.rv_admins, R.id.ly_rooms, R.id.tv_room_title, R.id.iv_room_create, R.id.rv_rooms, R.id.ly_groups, R.id.tv_group_title, R.id.iv_group_create, R.id.rv_groups, R.id.ly_tasks, R.id.ly_task_tip, R.id.ly_task_tip_bottom, R.id.iv_task_tip, R.id.tv_task_tip, R.id.iv_task_red, R.id.rv_tasks, R.id.ly_task_more, R.id.ly_members, R.id.tv_member_count, R.id.tv_member_title};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new LayoutBinding((NestedScrollView) root, (LinearLayout) views[0], (ShapeableImageView) views[1], (TextView) views[2], (TextView) views[3], (ShapeableImageView) views[4], (LinearLayout) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (LinearLayout) views[9], (LinearLayout) views[10], (TextView) views[11], (ProgressBar) views[12], (LinearLayout) views[13], (TextView) views[14], (ImageView) views[15], (LinearLayout) views[16], (TextView) views[17], (FrameLayout) views[18], (LinearLayout) views[19], (TextView) views[20], (RecyclerView) views[21], (LinearLayout) views[22], (TextView) views[23], (ImageView) views[24], (RecyclerView) views[25], (LinearLayout) views[26], (TextView) views[27], (ImageView) views[28], (RecyclerView) views[29], (LinearLayout) views[30], (LinearLayout) views[31], (LinearLayout) views[32], (ImageView) views[33], (TextView) views[34], (ImageView) views[35], (RecyclerView) views[36], (LinearLayout) views[37], (LinearLayout) views[38], (TextView) views[39], (TextView) views[40]);
    }

    @Override
    public View getView() {
        return root;
    }
}
