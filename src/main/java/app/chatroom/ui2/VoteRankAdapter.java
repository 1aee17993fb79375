/*
 * Binds each RoomVoteCmd.User to a row of the vote ranking: rank number, nickname, vote score,
 * avatar, the vote gift's image and the viewer's own votes. The fragment's voteInfo is read at
 * bind time for the gift image and for whether the vote button shows, so rows change only when
 * they are rebound. Required views are found by id first, and a missing one throws a
 * NullPointerException naming it; errors while filling the views are caught and printed.
 */
package app.chatroom.ui2;

import com.prilevio.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.im.cmd.RoomVoteCmd;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Iterator;

import adapter.BaseListAdapter;
import app.gift.RoomBinder;
import util.JsonUtils;
import helper.ShareHelper;
import image.ImageLoader;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import core.AppContext;
import util.ViewFinder;
import util.ResourceUtils;

public final class VoteRankAdapter extends BaseListAdapter {
    /**
     * Source of the shared voteInfo, which may be null; every read of it below checks for that.
     */
    public final VotePkFragment fragment;

    public VoteRankAdapter(VotePkFragment votePkFragment) {
        super(R.layout.item_vote_rank);
        this.fragment = votePkFragment;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        Object obj2;
        Throwable th;
        int i;
        String giftUrl;
        RoomVoteCmd.GiftInfo gift_info;
        RoomVoteCmd.User item = (RoomVoteCmd.User) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = holder.itemView;
        // i2 tracks the id being looked up, so the exception at the end names the missing view.
        int i2 = 2131362526;
        ImageView ivRank = (ImageView) ViewFinder.findChildViewById(2131362526, itemView);
        if (ivRank != null) {
            i2 = 2131362613;
            ShapeableImageView ivAvatar = (ShapeableImageView) ViewFinder.findChildViewById(2131362613, itemView);
            if (ivAvatar != null) {
                i2 = 2131363896;
                TextView tvMyVote = (TextView) ViewFinder.findChildViewById(2131363896, itemView);
                if (tvMyVote != null) {
                    i2 = 2131363897;
                    TextView tvNickname = (TextView) ViewFinder.findChildViewById(2131363897, itemView);
                    if (tvNickname != null) {
                        i2 = 2131363908;
                        TextView tvRank = (TextView) ViewFinder.findChildViewById(2131363908, itemView);
                        if (tvRank != null) {
                            i2 = 2131363964;
                            TextView tvVoteScore = (TextView) ViewFinder.findChildViewById(2131363964, itemView);
                            if (tvVoteScore != null) {
                                i2 = 2131364061;
                                TextView btnVote = (TextView) ViewFinder.findChildViewById(2131364061, itemView);
                                if (btnVote != null) {
                                    LinearLayout linearLayout = (LinearLayout) itemView;
                                    VotePkFragment votePkFragment = this.fragment;
                                    try {
                                        // The top row (layout position 0) gets its own text colour
                                        // and badge, plus a row background that depends on night
                                        // mode. Other rows reset the background with resource 0,
                                        // which also clears the highlight from a recycled top-row
                                        // view.
                                        if (holder.getLayoutPosition() == 0) {
                                            tvRank.setTextColor(ResourceUtils.getColor(2131101055));
                                            tvRank.setBackgroundResource(2131232974);
                                            if (JsonUtils.isNightMode()) {
                                                linearLayout.setBackgroundResource(2131231244);
                                            } else {
                                                linearLayout.setBackgroundResource(2131231243);
                                            }
                                        } else {
                                            tvRank.setTextColor(ResourceUtils.getColor(2131099924));
                                            tvRank.setBackgroundResource(2131232973);
                                            linearLayout.setBackgroundResource(0);
                                        }
                                        // The own-votes label is VISIBLE (0) only when the viewer
                                        // has voted for this user; otherwise it is GONE (8).
                                        tvMyVote.setVisibility(item.getMy_vote_score() > 0 ? 0 : 8);
                                        // Rank is the zero-based layout position plus one, so the
                                        // first row reads "1".
                                        tvRank.setText(String.valueOf(holder.getLayoutPosition() + 1));
                                        tvNickname.setText(item.getNickname());
                                        tvVoteScore.setText(String.valueOf(item.getVote_score()));
                                        RoomBinder.loadImage(RoomBinder.instance, item.getAvatar(), ivAvatar, null, null, false, null, 60);
                                        Lazy lazy = ImageLoader.lazyInstance;
                                        ImageLoader g = AppContext.getImageLoader();
                                        RoomVoteCmd roomVoteCmd = votePkFragment.voteInfo;
                                        // A missing voteInfo or missing gift info gives the rank
                                        // icon a null url.
                                        if (roomVoteCmd == null || (gift_info = roomVoteCmd.getGift_info()) == null) {
                                            giftUrl = null;
                                        } else {
                                            giftUrl = gift_info.getGift_url();
                                        }
                                        ImageLoader.load(g, giftUrl, ivRank);
                                        tvMyVote.setText(ResourceUtils.getString(2131887986, String.valueOf(item.getMy_vote_score())));
                                        RoomVoteCmd roomVoteCmd2 = votePkFragment.voteInfo;
                                        // Status 3 hides the vote button outright, without
                                        // counting votes.
                                        if (roomVoteCmd2 != null && roomVoteCmd2.getStatus() == 3) {
                                            i = 8;
                                        } else {
                                            // Otherwise the viewer's votes over all candidates are
                                            // summed and compared with vote_limit. With limit 5
                                            // and own scores 2 and 3, the sum of 5 reaches the
                                            // limit and the button is hidden. A null voteInfo
                                            // counts as sum 0 against limit 0 and hides the
                                            // button, because the zero-limit exception needs a
                                            // non-null command.
                                            Iterable user = roomVoteCmd2 != null ? roomVoteCmd2.getUser() : null;
                                            int i3 = 0;
                                            if (user != null) {
                                                Iterator it = user.iterator();
                                                while (it.hasNext()) {
                                                    i3 += ((RoomVoteCmd.User) it.next()).getMy_vote_score();
                                                }
                                            }
                                            if (i3 >= (roomVoteCmd2 != null ? roomVoteCmd2.getVote_limit() : 0)) {
                                                // a limit of 0 means voting is unlimited
                                                if (roomVoteCmd2 == null || roomVoteCmd2.getVote_limit() != 0) {
                                                    i = 8;
                                                } else {
                                                    i = 0;
                                                }
                                            } else {
                                                i = 0;
                                            }
                                        }
                                        btnVote.setVisibility(i);
                                        obj2 = Unit.INSTANCE;
                                    } catch (Throwable th2) {
                                        obj2 = ShareHelper.createFailure(th2);
                                    }
                                    // A failure result from the catch is only printed; the row
                                    // keeps whatever was set before the error.
                                    th = (obj2 instanceof Result.Failure ? ((Result.Failure) obj2).exception : null);
                                    if (th != null) {
                                        th.printStackTrace();
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed view lookup.
        String resourceName = itemView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
