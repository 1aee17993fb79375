package analytics.config;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.ui.BindingFragment;
import app.ui.binding.SendGiftBinding;
import app.ui.binding.TribeWebBinding;
import binding.WebViewBinding;
import com.google.android.gms.measurement.internal.zzhc;
import com.google.android.gms.measurement.internal.zziq;

/**
 * The web pages' WebViewClient, one per kind: 0 SendGiftFragment, 1 TribeWebFragment, 4 WebDialogFragment. Their web
 * views start hidden; once a page has loaded, the loading bar goes and the page shows.
 * Also (merged by the shrinker) measurement's event-name mapping: {@link #translate} maps a name found in the first
 * list to the name at the same place in the second (internal "_ae" to public "app_exception", and so on).
 */
public final class WebViewClientHandler extends WebViewClient {
    public static final String[] SOURCE_NAMES = zzhc.zzc;
    public static final String[] TARGET_NAMES = zzhc.zza;

    public final Object owner;
    public final int kind;

    public WebViewClientHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public static String translate(String name, String[] from, String[] to) {
        return zziq.zzb(name, from, to);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Object binding = ((BindingFragment<?>) owner).getBinding();
        switch (kind) {
            case 0:
                ((SendGiftBinding) binding).progressBar.setVisibility(View.GONE);
                break;
            case 1:
                ((TribeWebBinding) binding).loading.setVisibility(View.GONE);
                break;
            default:
                ((WebViewBinding) binding).progressBar.setVisibility(View.GONE);
                break;
        }
        view.setVisibility(View.VISIBLE);
    }
}
