/*
 * Binds a panel of five views: a CheckBox, two LinearLayouts, a RefreshRecyclerView and a
 * TextView. inflate builds the layout with no parent and looks the views up one by one, throwing
 * with the missing view's resource name if any is absent. The constructor stores them, the list
 * under two names, and getView returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;
import com.prilevio.app.R;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import util.ViewFinder;

public final class ListPanelBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final CheckBox checkBox;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutTop;

  public final RefreshRecyclerView recyclerview;
  /** The same list as recyclerview (CallbackHub's refreshes use this name). */
  public final RefreshRecyclerView listRecycler;

  public final TextView textInfo;

  public ListPanelBinding(LinearLayout rootView, CheckBox checkBox,
      LinearLayout layoutBottom, LinearLayout layoutTop,
      RefreshRecyclerView recyclerview, TextView textInfo) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.recyclerview = recyclerview;
    // Both list fields hold one object, so a change made through either name reaches the same
    // list.
    this.listRecycler = recyclerview;
    this.textInfo = textInfo;
  }

  @Override
  public final View getView() {
    return rootView;
  }

  public static ListPanelBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_list_panel, null, false);
    int id;
    // Each step sets id before its lookup, so a null result breaks out of this labelled block with
    // id still naming that view and skips the later lookups; reaching the return means all five
    // were found.
    missingId: {
      id = 2131362009;
      CheckBox checkBox = (CheckBox) ViewFinder.findView(id, rootView);
      if (checkBox == null) {
        break missingId;
      }
      id = 2131363057;
      LinearLayout layoutBottom = (LinearLayout) ViewFinder.findView(id, rootView);
      if (layoutBottom == null) {
        break missingId;
      }
      id = 2131363113;
      LinearLayout layoutTop = (LinearLayout) ViewFinder.findView(id, rootView);
      if (layoutTop == null) {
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
      return new ListPanelBinding((LinearLayout) rootView, checkBox, layoutBottom, layoutTop,
          recyclerview, textInfo);
    }
    // Example: the CheckBox is found but the lookup for 2131363057 returns null; the block ends
    // there, and the message carries the resource name of 2131363057.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
