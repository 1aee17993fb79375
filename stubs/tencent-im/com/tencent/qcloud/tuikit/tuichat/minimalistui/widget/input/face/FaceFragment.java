// Stand-in for Tencent TUIKit (TUIChat minimalist UI; not served by any registry), written from the app's calls.
// The face panel, built in code: a grid of the selected face group (the default emoji group unless setFaceGroups gives
// others) and a delete and a send button. Clicks go to the OnEmojiClickListener: an Emoji to onEmojiClick, a picture
// face to onCustomFaceClick(groupID, face).
package com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.input.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.component.face.ChatFace;
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace;
import com.tencent.qcloud.tuikit.timcommon.component.face.DefaultFaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the face groups, the selected index and one grid adapter. selectGroup points the adapter
 * at a group, but it only redraws once onCreateView has built the grid, and onCreateView then
 * reselects the stored index.
 */
public class FaceFragment extends Fragment {
    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, CustomFace customFace);

        void sendEmoji();
    }

    private OnEmojiClickListener listener;
    private final List<FaceGroup> faceGroups = new ArrayList<>();
    private int selectedGroup;
    private RecyclerView grid;
    private final FaceGridAdapter adapter = new FaceGridAdapter();

    public OnEmojiClickListener getListener() {
        return listener;
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    public List<FaceGroup> getFaceGroups() {
        if (faceGroups.isEmpty()) faceGroups.add(DefaultFaceManager.get().getFaceGroup());
        return faceGroups;
    }

    public void setFaceGroups(List<FaceGroup> groups) {
        faceGroups.clear();
        if (groups != null) faceGroups.addAll(groups);
        // A null or empty list still ends with the default group selected, because selectGroup
        // reads the groups through getFaceGroups.
        selectGroup(0);
    }

    public int getSelectedGroup() {
        return selectedGroup;
    }

    public void selectGroup(int index) {
        List<FaceGroup> groups = getFaceGroups();
        if (groups.isEmpty()) return;
        // Keeps the index in range: with 3 groups, 7 gives 2 and -1 gives 0.
        selectedGroup = Math.max(0, Math.min(index, groups.size() - 1));
        FaceGroup group = groups.get(selectedGroup);
        adapter.faces = group.getFaces();
        adapter.groupID = group.groupID;
        if (grid != null) {
            ((GridLayoutManager) grid.getLayoutManager()).setSpanCount(Math.max(1, group.pageColumnCount));
            adapter.notifyDataSetChanged();
        }
    }

    /** Tab click of the face panel (the app's CallbackDispatcher kind 14): selects that face group. */
    public static void s(FaceFragment fragment, int index) {
        if (fragment != null) fragment.selectGroup(index);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 8));
        grid.setAdapter(adapter);
        LinearLayout buttons = new LinearLayout(requireContext());
        Button delete = new Button(requireContext());
        delete.setText("Delete");
        delete.setOnClickListener(v -> {
            if (listener != null) listener.onEmojiDelete();
        });
        Button send = new Button(requireContext());
        send.setText("Send");
        send.setOnClickListener(v -> {
            if (listener != null) listener.sendEmoji();
        });
        buttons.addView(delete);
        buttons.addView(send);
        // one tab a face group (its number), as the panel's group tabs select them
        List<FaceGroup> groups = getFaceGroups();
        for (int i = 0; i < groups.size(); i++) {
            Button tab = new Button(requireContext());
            tab.setText(String.valueOf(i + 1));
            int index = i;
            tab.setOnClickListener(v -> selectGroup(index));
            buttons.addView(tab);
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // the row scrolls sideways when its tabs are wider than the screen
        android.widget.HorizontalScrollView bar = new android.widget.HorizontalScrollView(requireContext());
        bar.addView(buttons);
        root.addView(bar);
        selectGroup(selectedGroup);
        return root;
    }

    private final class FaceGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<ChatFace> faces = new ArrayList<>();
        int groupID;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChatFace face = faces.get(position);
            DefaultFaceManager.loadFace(face, (ImageView) holder.itemView);
            // Copies the group ID at bind time, so the click reports the group that was shown when
            // this face was bound.
            int group = groupID;
            holder.itemView.setOnClickListener(v -> {
                if (listener == null) return;
                if (face instanceof CustomFace) listener.onCustomFaceClick(group, (CustomFace) face);
                else if (face instanceof Emoji) listener.onEmojiClick((Emoji) face);
            });
        }

        @Override
        public int getItemCount() {
            return faces.size();
        }
    }
}
