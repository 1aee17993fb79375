/*
 * Inflates activity_login without a parent and collects its login buttons, agreement views, API
 * switch rows and logo into final fields. Unlike the bind-style holders, it checks every view as
 * it goes and fails at the first one it cannot find, so a returned binding has no null fields.
 * getView exposes the RelativeLayout root through ViewProvider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.app.R;

import app.common.base.ViewProvider;
import util.ViewFinder;

/**
 * Login screen: Facebook, Google and test login buttons, the agreement check box and links, the
 * debug/release API switch and the logo.
 */
public final class LoginBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final TextView loginBtnFacebook;
    public final TextView loginBtnGoogle;
    public final TextView loginBtnTest;
    public final TextView tvAgreement;
    public final TextView tvPrivacy;
    public final CheckBox cbAgreement;
    public final LinearLayout lyDebugApi;
    public final LinearLayout lyReleaseApi;
    public final ImageView ivLogo;

    public LoginBinding(RelativeLayout rootView, TextView loginBtnFacebook, TextView loginBtnGoogle, TextView loginBtnTest,
            TextView tvAgreement, TextView tvPrivacy, CheckBox cbAgreement, LinearLayout lyDebugApi,
            LinearLayout lyReleaseApi, ImageView ivLogo) {
        this.rootView = rootView;
        this.loginBtnFacebook = loginBtnFacebook;
        this.loginBtnGoogle = loginBtnGoogle;
        this.loginBtnTest = loginBtnTest;
        this.tvAgreement = tvAgreement;
        this.tvPrivacy = tvPrivacy;
        this.cbAgreement = cbAgreement;
        this.lyDebugApi = lyDebugApi;
        this.lyReleaseApi = lyReleaseApi;
        this.ivLogo = ivLogo;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_login, null, false);
        // The position of each id is also the position of its constructor argument, because
        // views[i] is cast by index below. Adding or moving an id means moving the matching cast
        // and argument too.
        int[] ids = {R.id.login_btn_facebook, R.id.login_btn_google, R.id.login_btn_test, R.id.tv_agreement,
                R.id.tv_privacy, R.id.cb_agreement, R.id.ly_debug_api, R.id.ly_release_api, R.id.iv_logo};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // The loop stops at the first id with no view, and the message carries the full
            // resource name that getResourceName builds.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if the view under that id has another type, so
        // views[5] must be a CheckBox and views[6] and views[7] must be LinearLayouts.
        return new LoginBinding((RelativeLayout) root, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (CheckBox) views[5], (LinearLayout) views[6],
                (LinearLayout) views[7], (ImageView) views[8]);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
