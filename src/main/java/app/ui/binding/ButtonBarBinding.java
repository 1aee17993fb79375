package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;

/**
 * Binding for a two-button bar, cancel and ok, in a LinearLayout.
 */
public final class ButtonBarBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final Button cancel;

  public final Button ok;

  public ButtonBarBinding(LinearLayout rootView, Button cancel, Button ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  public final View getView() {
    return rootView;
  }
}
