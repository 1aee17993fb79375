/*
 * Binds a panel of seven child views: a CheckBox, an EditText, an ImageView, two LinearLayouts, a
 * RefreshRecyclerView and a TextView. inflate builds it with no parent and looks the views up in
 * order, throwing with the first missing view's resource name. The constructor stores each view
 * once under its base name and again under one or two more names, so several fields share each
 * object, and getView returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import util.ViewFinder;

public final class SearchPanelBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final CheckBox checkBox;

  public final EditText editText;

  public final ImageView iconImg;

  public final LinearLayout layoutTop;

  public final LinearLayout layoutTopBottom;

  public final RefreshRecyclerView recyclerview;

  public final TextView textInfo;

  /** The names the member pickers use for the same views. */
  public final CheckBox cbAll;
  public final TextView emptyText;
  public final TextView tvTip;
  public final RefreshRecyclerView recyclerView;
  public final EditText etSearch;
  public final EditText inputEdit;
  public final ImageView ivClear;
  public final ImageView clearIcon;
  public final LinearLayout header;
  public final LinearLayout lySearch;
  public final LinearLayout footer;
  public final LinearLayout lySelAll;

  /**
   * Each extra name copies one base field: cbAll from checkBox; emptyText and tvTip from textInfo;
   * recyclerView from recyclerview, differing only in letter case; etSearch and inputEdit from
   * editText; ivClear and clearIcon from iconImg; header and lySearch from layoutTop; footer and
   * lySelAll from layoutTopBottom. Changing one argument changes every name tied to it.
   */
  public SearchPanelBinding(LinearLayout rootView, CheckBox checkBox,
      EditText editText, ImageView iconImg, LinearLayout layoutTop,
      LinearLayout layoutTopBottom, RefreshRecyclerView recyclerview,
      TextView textInfo) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editText = editText;
    this.iconImg = iconImg;
    this.layoutTop = layoutTop;
    this.layoutTopBottom = layoutTopBottom;
    this.recyclerview = recyclerview;
    this.textInfo = textInfo;
    this.cbAll = checkBox;
    this.emptyText = textInfo;
    this.tvTip = textInfo;
    this.recyclerView = recyclerview;
    this.etSearch = editText;
    this.inputEdit = editText;
    this.ivClear = iconImg;
    this.clearIcon = iconImg;
    this.header = layoutTop;
    this.lySearch = layoutTop;
    this.footer = layoutTopBottom;
    this.lySelAll = layoutTopBottom;
  }

  @Override
  public final View getView() {
    return rootView;
  }

  public static SearchPanelBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558631, null, false);
    int id;
    // Seven lookups run in constructor-argument order, each setting id before the call; the first
    // null result breaks out with id naming the missing view, and later views are not looked up.
    missingId: {
      id = 2131362009;
      CheckBox checkBox = (CheckBox) ViewFinder.findView(id, rootView);
      if (checkBox == null) {
        break missingId;
      }
      id = 2131362198;
      EditText editText = (EditText) ViewFinder.findView(id, rootView);
      if (editText == null) {
        break missingId;
      }
      id = 2131362467;
      ImageView iconImg = (ImageView) ViewFinder.findView(id, rootView);
      if (iconImg == null) {
        break missingId;
      }
      id = 2131363054;
      LinearLayout layoutTop = (LinearLayout) ViewFinder.findView(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }
      id = 2131363057;
      LinearLayout layoutTopBottom = (LinearLayout) ViewFinder.findView(id, rootView);
      if (layoutTopBottom == null) {
        break missingId;
      }
      id = 2131363467;
      RefreshRecyclerView recyclerview = (RefreshRecyclerView) ViewFinder.findView(id, rootView);
      if (recyclerview == null) {
        break missingId;
      }
      id = 2131364017;
      TextView textInfo = (TextView) ViewFinder.findView(id, rootView);
      if (textInfo == null) {
        break missingId;
      }
      return new SearchPanelBinding((LinearLayout) rootView, checkBox, editText, iconImg,
          layoutTop, layoutTopBottom, recyclerview, textInfo);
    }
    // Example: lookups for 2131362009 and 2131362198 succeed but 2131362467 returns null, so id is
    // still 2131362467 here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
