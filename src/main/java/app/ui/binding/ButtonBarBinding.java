/*
 * Binds a two-button confirmation layout: inflate builds the page, finds both buttons and passes
 * them to the constructor, which stores each under two names, and getView returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;
import com.prilevio.app.R;

public final class ButtonBarBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final Button cancel;

  public final Button ok;

  /** DeleteConfirmFragment's names for ok (confirm the deletion) and cancel. */
  public final Button btnDel;

  public final Button btnCancel;

  public ButtonBarBinding(LinearLayout rootView, Button cancel, Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.btnDel = ok;
    this.btnCancel = cancel;
  }

  /** The delete-account confirmation page (layout fragment_delete_confirm). */
  public static ButtonBarBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_delete_confirm, null, false);
    // Arguments go in constructor order, cancel before ok, so btn_cancel becomes cancel and
    // btnCancel while btn_del becomes ok and btnDel.
    return new ButtonBarBinding((LinearLayout) root, root.findViewById(R.id.btn_cancel), root.findViewById(R.id.btn_del));
  }

  @Override
  public final View getView() {
    return rootView;
  }
}
