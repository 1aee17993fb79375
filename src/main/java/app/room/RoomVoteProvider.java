/*
 * List adapter that binds one RoomVoteCmd per row. convert first resolves eight views by id and
 * throws a NullPointerException naming the first one missing; then, inside a try block, it styles
 * and fills a winner panel, a numbered creator line and a detail text listing every voter with its
 * score plus the start and end times. Any Throwable raised while filling is captured as a Result
 * failure and only printed, so it does not propagate out of convert.
 */
package app.room;

import com.prilevio.app.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.common.im.cmd.RoomVoteCmd;
import com.google.android.material.imageview.ShapeableImageView;

import app.gift.RoomBinder;

import app.util.SdkUtils;

import util.ViewFinder;

import util.JsonUtils;

import adapter.BaseListAdapter;

import util.DateUtil;

import util.ResourceUtils;

import kotlin.ResultKt;

import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class RoomVoteProvider extends BaseListAdapter {
    @Override // adapter.BaseListAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        RoomVoteCmd roomVoteCmd = (RoomVoteCmd) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(roomVoteCmd, "item");
        View view = baseViewHolder.itemView;
        // i is updated before each lookup so that, if that lookup returns null, the exception at
        // the end reports that exact id.
        int i = R.id.iv_avatar;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(R.id.iv_avatar, view);
        if (shapeableImageView != null) {
            i = R.id.ll_winner;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.find(R.id.ll_winner, view);
            if (linearLayout != null) {
                i = R.id.tv_creator;
                TextView textView = (TextView) ViewFinder.find(R.id.tv_creator, view);
                if (textView != null) {
                    i = R.id.tv_score;
                    TextView textView2 = (TextView) ViewFinder.find(R.id.tv_score, view);
                    if (textView2 != null) {
                        i = R.id.tv_detail;
                        TextView textView3 = (TextView) ViewFinder.find(R.id.tv_detail, view);
                        if (textView3 != null) {
                            i = R.id.tv_top_label;
                            // tv_top_label and tv_winner_title are only required to exist; nothing
                            // is written to them.
                            if ((TextView) ViewFinder.find(R.id.tv_top_label, view) != null) {
                                i = R.id.tv_winner_name;
                                TextView textView5 = (TextView) ViewFinder.find(R.id.tv_winner_name, view);
                                if (textView5 != null) {
                                    i = R.id.tv_winner_title;
                                    if ((TextView) ViewFinder.find(R.id.tv_winner_title, view) != null) {
                                        LinearLayout linearLayout2 = (LinearLayout) view;
                                        Object p2;
                                        try {
                                            // The winner panel background follows the dark-mode
                                            // check from JsonUtils.
                                            if (JsonUtils.isDarkMode()) {
                                                linearLayout.setBackgroundResource(R.drawable.bg_vote_winner_dark);
                                            } else {
                                                linearLayout.setBackgroundResource(R.drawable.bg_vote_winner);
                                            }
                                            // getWinner holds a user id; a value above 0 makes the
                                            // panel VISIBLE (0), while 0 or less makes it GONE
                                            // (8).
                                            if (roomVoteCmd.getWinner() > 0) {
                                                linearLayout.setVisibility(0);
                                                Iterable users = roomVoteCmd.getUser();
                                                RoomVoteCmd.User winner = null;
                                                if (users != null) {
                                                    // The first user whose user_id equals the winner id
                                                    // is taken; with a null list or no match, winner
                                                    // stays null.
                                                    for (Object next : users) {
                                                        if (((RoomVoteCmd.User) next).getUser_id() == roomVoteCmd.getWinner()) {
                                                            winner = (RoomVoteCmd.User) next;
                                                            break;
                                                        }
                                                    }
                                                }
                                                // With no matching user the avatar is loaded from
                                                // null, the name is set to null and the score
                                                // argument becomes the string "null", since
                                                // String.valueOf receives a null Integer.
                                                RoomBinder.loadAvatar$default(RoomBinder.instance, winner != null ? winner.getAvatar() : null, shapeableImageView, null, null, false, null, 60);
                                                textView5.setText(winner != null ? winner.getNickname() : null);
                                                textView2.setText(ResourceUtils.getString(R.string.room_vote_winner_score, String.valueOf(winner != null ? Integer.valueOf(winner.getVote_score()) : null)));
                                            } else {
                                                linearLayout.setVisibility(8);
                                            }
                                            // getLayoutPosition is 0-based, so the first row is
                                            // numbered 1.
                                            int layoutPosition = baseViewHolder.getLayoutPosition() + 1;
                                            RoomVoteCmd.User creator_info = roomVoteCmd.getCreator_info();
                                            String nickname = creator_info != null ? creator_info.getNickname() : null;
                                            RoomVoteCmd.User creator_info2 = roomVoteCmd.getCreator_info();
                                            // For row 1 with creator nickname nick and number 42
                                            // the argument is "1. nick (42)"; a missing creator
                                            // gives "1. null (null)".
                                            textView.setText(ResourceUtils.getString(R.string.room_vote_creator, layoutPosition + ". " + nickname + " (" + (creator_info2 != null ? creator_info2.getGama_number() : null) + ")"));
                                            StringBuilder sb = new StringBuilder();
                                            Iterable user = roomVoteCmd.getUser();
                                            if (user != null) {
                                                // index counts from 0 and position is the 1-based
                                                // number written; index can turn negative only after
                                                // int overflow, which takes the throwing branch.
                                                int index = 0;
                                                for (Object next : user) {
                                                    int position = index + 1;
                                                    if (index >= 0) {
                                                        RoomVoteCmd.User voter = (RoomVoteCmd.User) next;
                                                        sb.append(position);
                                                        sb.append(". ");
                                                        sb.append(voter.getNickname());
                                                        sb.append(" ");
                                                        // Each voter adds one line, so voters a and b give
                                                        // "1. a " plus a's score text, a newline, then "2. b
                                                        // " plus b's score text and a newline.
                                                        sb.append(ResourceUtils.getString(R.string.room_vote_score, String.valueOf(voter.getVote_score())));
                                                        sb.append("\n");
                                                        index = position;
                                                    } else {
                                                        SdkUtils.throwIndexOverflow();
                                                        throw null;
                                                    }
                                                }
                                            }
                                            // Times are multiplied by 1000L, treating them as
                                            // seconds and converting to milliseconds in long
                                            // arithmetic, so a start_time of 60 becomes 60000 ms;
                                            // the text runs header, voter lines, start, then end,
                                            // each separated by a newline.
                                            textView3.setText(ResourceUtils.getString(R.string.room_vote_throw, null) + "\n" + sb + "\n" + ResourceUtils.getString(R.string.room_vote_start, DateUtil.format(new Date(roomVoteCmd.getStart_time() * 1000L), "yyyy-MM-dd HH:mm")) + "\n" + ResourceUtils.getString(R.string.room_vote_end, DateUtil.format(new Date(roomVoteCmd.getEnd_time() * 1000L), "yyyy-MM-dd HH:mm")));
                                            p2 = Unit.INSTANCE;
                                        } catch (Throwable th) {
                                            // Catching here keeps a failure in one row inside
                                            // convert; views already set before the failure keep
                                            // their new values.
                                            p2 = ResultKt.createFailure(th);
                                        }
                                        Throwable error = (p2 instanceof Result.Failure ? ((Result.Failure) p2).exception : null);
                                        if (error != null) {
                                            error.printStackTrace();
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the stored id i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The int is the row layout resource handed to BaseListAdapter.
     */
    public RoomVoteProvider(int i) {
        super(i);
    }

    /** With its row layout (as LazyServiceFactory builds it). */
    public RoomVoteProvider() {
        this(2131558850);
    }
}
