package app.game.sud;

import android.webkit.WebView;

import androidx.lifecycle.ViewModel;

import analytics.config.RenderLoop;

public final class WebViewModel extends ViewModel {
    public WebView webView;

    public RenderLoop callback;

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
    }
}
