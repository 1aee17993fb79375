/*
 * Downloads files and loads images for the UI. downloadFile fetches a URL synchronously with
 * OkHttp through a client carrying ProgressRegistry's interceptor and registers a DownloadListener
 * with that registry. It writes the body to savePath/fileName and reports through onSuccess with
 * the saved path or onError with the failure. loadImageFromUrl hands a bitmap request to Glide
 * with an ImageTarget that receives the view and callback, and it falls back when there is no URL.
 * Past their argument checks, failures are logged or passed to onError instead of being thrown.
 */
package anim.player;

import app.dispatch2.DispatchHandler;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import imageexec.CallbackExecutors;
import imageload.LoadCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import outcome.Outcome;
import progress.ProgressInterceptor;
import progress.ProgressRegistry;
import progress.ProgressRegistryHolder;
import util.Logger2;
import util.ResourceUtils;

public final class MediaLoader {
    /**
     * Blocks the calling thread for the whole request and write, because the call runs with
     * execute. onStart runs before the request is sent, and onSuccess and onError run on that same
     * thread.
     */
    public static void downloadFile(String url, String savePath, String fileName, Function1 onSuccess, Function3 onProgress, Function0 onStart, Function1 onError) {
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        Object result;
        try {
            Logger2.d("downloadFile:".concat(url));
            // A new client is built for each download, with the registry's interceptor added.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            Handler mainHandler = ProgressRegistry.mainHandler;
            ProgressRegistry registry = ProgressRegistryHolder.INSTANCE;
            ProgressInterceptor interceptor = registry.interceptor;
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            clientBuilder.interceptors().add(interceptor);
            OkHttpClient client = new OkHttpClient(clientBuilder);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.method("GET", null);
            Call call = client.newCall(requestBuilder.build());
            if (onStart != null) {
                onStart.invoke();
            }
            registry.register(url, new DownloadListener(onProgress, url, onError));
            InputStream inputStream = null;
            Object writeResult;
            try {
                Response response = call.execute();
                // A status outside 200–299 closes the response and becomes an IOException such as
                // "HTTP 404", which is reported through onError below.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                inputStream = body.byteStream();
                File file = new File(savePath, fileName);
                // An older file with the same name is removed first, so the old copy never
                // survives a new download.
                if (file.exists()) {
                    file.delete();
                }
                boolean written = ResourceUtils.writeFileFromInputStream(inputStream, file);
                if (written) {
                    if (onSuccess != null) {
                        String path = file.getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                        onSuccess.invoke(path);
                    }
                } else if (onError != null) {
                    onError.invoke(new IOException("writeFileFromIS fail"));
                }
                Logger2.d(url + " download success? -> " + written);
                writeResult = unit;
            } catch (Throwable th) {
                writeResult = ResultKt.createFailure(th);
            }
            Throwable writeError = Outcome.exceptionOrNull(writeResult);
            if (writeError != null) {
                writeError.printStackTrace();
                if (onError != null) {
                    onError.invoke(writeError);
                }
            }
            Object closeResult;
            // The stream is closed only when a body was opened. A close failure is wrapped in the
            // outcome rather than thrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                    closeResult = unit;
                } catch (Throwable th2) {
                    closeResult = ResultKt.createFailure(th2);
                }
            } else {
                closeResult = null;
            }
            result = new Outcome(closeResult);
        } catch (Throwable th3) {
            result = ResultKt.createFailure(th3);
        }
        Throwable error = Outcome.exceptionOrNull(result);
        if (error != null) {
            error.printStackTrace();
            if (onError != null) {
                onError.invoke(error);
            }
        }
    }

    public static void downloadFile(String url, String savePath, String fileName, Function1 onSuccess, Function1 onError) {
        // The same download without progress or start callbacks.
        downloadFile(url, savePath, fileName, onSuccess, null, null, onError);
    }

    /** loadImageFromUrl under the name VipHeaderPageCallback calls. */
    public static void load(String url, ImageView imageView, int i, LoadCallback loadCallback) {
        loadImageFromUrl(url, imageView, i, loadCallback);
    }

    public static void loadImageFromUrl(String url, ImageView imageView, int i, LoadCallback loadCallback) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // A destroyed activity ends the call with no load and no fallback callback.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        // A null or empty url skips Glide and calls onFallback when a callback is given.
        if (url != null && url.length() != 0) {
            Object result;
            try {
                Logger2.d("playFromURL:".concat(url));
                // Glide's default options apply (the app's module sets none).
                RequestBuilder request = Glide.with(imageView.getContext()).asBitmap()
                        .load(url);
                DispatchHandler dispatchHandler = new DispatchHandler(loadCallback, 17);
                // ImageTarget receives the view, i, url, callback and dispatch handler, so showing
                // the bitmap and reporting the outcome happen there.
                ImageTarget target = new ImageTarget(imageView, i, url, loadCallback, dispatchHandler);
                result = target;
                request.into(target);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Throwable error = Outcome.exceptionOrNull(result);
            if (error != null) {
                Logger2.e(error);
            }
            return;
        }
        if (loadCallback != null) {
            loadCallback.onFallback();
        }
    }
}
