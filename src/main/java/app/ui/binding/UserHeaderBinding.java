/*
 * Inflates a small layout and finds four required children in a fixed order; the first missing
 * child aborts with a NullPointerException naming its resource. Every view is published twice,
 * under a primary field and an alias, and getView returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.app.widget.UserHeaderView;
import com.google.android.material.imageview.ShapeableImageView;

import util.ViewFinder;
import app.common.base.ViewProvider;

public final class UserHeaderBinding implements ViewProvider {
  /**
   * The root view of this binding.
   */
  public final LinearLayout rootLayout;

  public final ShapeableImageView avatar;

  public final RelativeLayout panel;

  public final TextView nameText;

  public final UserHeaderView userHeader;

  /** MatchGameWindow's and GameMatchFragment's names for rootLayout, panel, userHeader and avatar. */
  public final LinearLayout root;

  public final RelativeLayout lyRect;

  public final UserHeaderView ivPhoto;

  public final ShapeableImageView ivAdd;

  /**
   * Each alias gets the same object as its primary field, so a change made through one name shows
   * through the other. nameText alone has no alias.
   */
  public UserHeaderBinding(LinearLayout rootLayout, ShapeableImageView avatar,
      UserHeaderView userHeader, RelativeLayout panel, TextView nameText) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.userHeader = userHeader;
    this.panel = panel;
    this.nameText = nameText;
    this.root = rootLayout;
    this.lyRect = panel;
    this.ivPhoto = userHeader;
    this.ivAdd = avatar;
  }

  @Override
  public final View getView() {
    return rootLayout;
  }

  public static UserHeaderBinding inflate(LayoutInflater inflater) {
    // Builds a new, unattached tree on every call.
    View root = inflater.inflate(2131558805, null, false);
    int id = 0;
    // Success returns inside this block, and any null lookup breaks out with id set, so the 0
    // above is never used.
    missingId: {
      ShapeableImageView avatar =
          (ShapeableImageView) ViewFinder.findChildViewById(2131362425, root);
      if (avatar == null) {
        id = 2131362425;
        break missingId;
      }
      // A view of another type under this id fails the cast before the null check.
      UserHeaderView userHeader = (UserHeaderView) ViewFinder.findChildViewById(2131362613, root);
      if (userHeader == null) {
        id = 2131362613;
        break missingId;
      }
      RelativeLayout panel = (RelativeLayout) ViewFinder.findChildViewById(2131363023, root);
      if (panel == null) {
        id = 2131363023;
        break missingId;
      }
      TextView nameText = (TextView) ViewFinder.findChildViewById(2131363897, root);
      if (nameText == null) {
        id = 2131363897;
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws.
      return new UserHeaderBinding((LinearLayout) root, avatar, userHeader, panel, nameText);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
