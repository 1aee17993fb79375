/*
 * Holds the views of the tribe detail header, including the nested binding for the owner card, as
 * typed fields. The class only stores what it is given. It does no inflating and no lookups, and
 * it checks nothing for null. getView returns the scrolling root, so adding that view adds the
 * whole header.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import app.common.base.ViewProvider;

/**
 * Header of the tribe detail member list (layout layout_tribe_detail_header): tribe avatar, name, number, level,
 * experience, bulletin, owner card (MultiLayoutBinding of the included card), elders, rooms, groups, tasks and the
 * member title. LayoutBindingFactory kind 0 inflates the layout and builds it, in this parameter order.
 */
public final class LayoutBinding implements ViewProvider {
    /**
     * The header's top view, a NestedScrollView. getView returns it, and there is no getRoot.
     */
    public final NestedScrollView root;
    public final ImageView ivBoardMore;
    public final ImageView ivGroupCreate;
    public final ImageView ivRoomCreate;
    public final ImageView ivTaskRed;
    public final ImageView ivTaskTip;
    public final ShapeableImageView ivTribeCountryIcon;
    public final ShapeableImageView ivTribeHeader;
    public final LinearLayout lyAdmins;
    public final LinearLayout lyBulletin;
    /**
     * A binding object, not a view. It gives access to the included owner card's views through its
     * own fields.
     */
    public final MultiLayoutBinding ownerCard;
    public final LinearLayout lyGroups;
    public final LinearLayout lyMembers;
    public final LinearLayout lyOwner;
    public final LinearLayout lyRoomValue;
    public final LinearLayout lyRooms;
    public final ConstraintLayout lyScore;
    public final LinearLayout lyTaskMore;
    public final ConstraintLayout lyTaskTip;
    public final LinearLayout lyTaskTipBottom;
    public final LinearLayout lyTasks;
    public final LinearLayout lyTribeExp;
    public final LinearLayout lyTribeLv;
    public final ProgressBar progressTribe;
    public final RecyclerView rvAdmins;
    public final RecyclerView rvGroups;
    public final RecyclerView rvRooms;
    public final RecyclerView rvTasks;
    public final TextView tvCreatorTitle;
    public final TextView tvElderTitle;
    public final TextView tvFamilyLevel;
    public final TextView tvFamilyNumber;
    public final TextView tvGiftGold;
    public final TextView tvGroupTitle;
    public final TextView tvIntroduction;
    public final TextView tvMemberCount;
    public final TextView tvMemberLimit;
    public final TextView tvMemberTitle;
    public final TextView tvRoomTitle;
    public final TextView tvTaskTip;
    public final TextView tvTodayScore;
    public final TextView tvTribeName;

    /**
     * Every argument is stored as given, and a null stays null. Many neighbouring parameters share
     * a type, such as the thirteen TextViews at the end. Swapping two of them still compiles but
     * binds the wrong view: passing the limit label in tvMemberCount's place would show the count
     * in the limit's spot.
     */
    public LayoutBinding(NestedScrollView root, ImageView ivBoardMore, ImageView ivGroupCreate, ImageView ivRoomCreate, ImageView ivTaskRed, ImageView ivTaskTip, ShapeableImageView ivTribeCountryIcon, ShapeableImageView ivTribeHeader, LinearLayout lyAdmins, LinearLayout lyBulletin, MultiLayoutBinding ownerCard, LinearLayout lyGroups, LinearLayout lyMembers, LinearLayout lyOwner, LinearLayout lyRoomValue, LinearLayout lyRooms, ConstraintLayout lyScore, LinearLayout lyTaskMore, ConstraintLayout lyTaskTip, LinearLayout lyTaskTipBottom, LinearLayout lyTasks, LinearLayout lyTribeExp, LinearLayout lyTribeLv, ProgressBar progressTribe, RecyclerView rvAdmins, RecyclerView rvGroups, RecyclerView rvRooms, RecyclerView rvTasks, TextView tvCreatorTitle, TextView tvElderTitle, TextView tvFamilyLevel, TextView tvFamilyNumber, TextView tvGiftGold, TextView tvGroupTitle, TextView tvIntroduction, TextView tvMemberCount, TextView tvMemberLimit, TextView tvMemberTitle, TextView tvRoomTitle, TextView tvTaskTip, TextView tvTodayScore, TextView tvTribeName) {
        this.root = root;
        this.ivBoardMore = ivBoardMore;
        this.ivGroupCreate = ivGroupCreate;
        this.ivRoomCreate = ivRoomCreate;
        this.ivTaskRed = ivTaskRed;
        this.ivTaskTip = ivTaskTip;
        this.ivTribeCountryIcon = ivTribeCountryIcon;
        this.ivTribeHeader = ivTribeHeader;
        this.lyAdmins = lyAdmins;
        this.lyBulletin = lyBulletin;
        // Stored as the whole nested binding, so callers reach the card's views through it.
        this.ownerCard = ownerCard;
        this.lyGroups = lyGroups;
        this.lyMembers = lyMembers;
        this.lyOwner = lyOwner;
        this.lyRoomValue = lyRoomValue;
        this.lyRooms = lyRooms;
        this.lyScore = lyScore;
        this.lyTaskMore = lyTaskMore;
        this.lyTaskTip = lyTaskTip;
        this.lyTaskTipBottom = lyTaskTipBottom;
        this.lyTasks = lyTasks;
        this.lyTribeExp = lyTribeExp;
        this.lyTribeLv = lyTribeLv;
        this.progressTribe = progressTribe;
        this.rvAdmins = rvAdmins;
        this.rvGroups = rvGroups;
        this.rvRooms = rvRooms;
        this.rvTasks = rvTasks;
        this.tvCreatorTitle = tvCreatorTitle;
        this.tvElderTitle = tvElderTitle;
        this.tvFamilyLevel = tvFamilyLevel;
        this.tvFamilyNumber = tvFamilyNumber;
        this.tvGiftGold = tvGiftGold;
        this.tvGroupTitle = tvGroupTitle;
        this.tvIntroduction = tvIntroduction;
        this.tvMemberCount = tvMemberCount;
        this.tvMemberLimit = tvMemberLimit;
        this.tvMemberTitle = tvMemberTitle;
        this.tvRoomTitle = tvRoomTitle;
        this.tvTaskTip = tvTaskTip;
        this.tvTodayScore = tvTodayScore;
        this.tvTribeName = tvTribeName;
    }

    /**
     * Returns root, the scroll view holding every other field's view.
     */
    @Override
    public View getView() {
        return root;
    }
}
