/*
 * A multipurpose adapter: the class implements callback and wrapper interfaces from billing,
 * Glide, okhttp, media, game-loading and refresh-layout code, and each instance serves one role
 * through the untyped target field. Constructors fix the int kind and fill target, either by
 * allocating a fresh object for a few kind values or by wrapping what the caller passes. Most
 * methods cast target to the type they need without checking, so they must only be called on an
 * instance built for that role; a mismatch throws ClassCastException. kind also picks the branch
 * in some callbacks. The refresh methods share one SmartRefreshLayout target and call each other.
 */
package app.game;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import com.prilevio.common.net.bean.LoginUserBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import app.api.RoomApi;
import app.api.UserApi;
import app.chat.ResultCallback;
import app.chat2.ConversationListCallback;
import app.chat2.PreloadLoader;
import util.JsonUtils;
import app.diagnostics.DiagnosticsDispatcher;
import app.ui.binding.RefreshContentBinding;
import core.download.ResultTask;
import net.ellazo.ApiClient;
import refresh.PullListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.core.ISudListenerGetMGInfo;
import tech.renlefen.mgp.logger.SudLogger;

public class StageHolder implements com.android.billingclient.api.BillingClientStateListener, ResultCallback, PullListener, com.bumptech.glide.load.Encoder, P0.c_2, Q0.l, ISudListenerGetMGInfo, S.a_2, okhttp3.Callback, V.e_2, V0.c_2 {
  /**
   * Set once by the constructor. onFailure, onSuccess, onError and toString branch on it; the
   * specialised constructors force 7, 19, 20, 25 or 27.
   */
  public final int kind;
  /**
   * Holds the one wrapped object for this instance; its runtime type depends on which constructor
   * ran. It is public and mutable, so anything reassigning it must keep the type the later calls
   * cast to.
   */
  public Object target;

  /**
   * Allocates a fresh target only for kinds 9, 11, 12, 13, 28 and 29; any other value leaves
   * target null. For example, new StageHolder(13) creates the empty Stack that pushRope fills.
   */
  public StageHolder(int constant) {
    kind = constant;
    switch (kind) {
      case 9: {
        target = new timing.Debouncer(500L);
        return;
      }
      case 13: {
        target = new Stack();
        return;
      }
      case 28: {
        target = new pooling.ObjectPool(9);
        return;
      }
      case 29: {
        target = new CopyOnWriteArrayList();
        return;
      }
      case 11: {
        final TimeUnit timeUnit = TimeUnit.MINUTES;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // okhttp's pool keeps up to 5 idle connections, each for at most 5 minutes, with cleanup
        // scheduled on the shared TaskRunner.
        final okhttp3.internal.connection.RealConnectionPool timedCache = new okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5L, timeUnit);
        target = timedCache;
        return;
      }
      case 12: {
        target = new DiagnosticsDispatcher(17);
        return;
      }
    }
  }

  /**
   * Wraps a caller-supplied object. The caller must pair the kind with a target the later calls
   * expect, for example a WeakReference to a WalletFragment for the billing callbacks.
   */
  public StageHolder(final Object target, final int constant) {
    kind = constant;
    this.target = target;
  }

  public StageHolder(final Field target) {  // Makes the wrapped field accessible up front.
    kind = 7;
    this.target = target;
    target.setAccessible(true);
  }

  /**
   * acquireUnstableContentProviderClient returns null when no provider matches the uri, which is
   * why close and t both check for a null target.
   */
  public StageHolder(final Context context, final Uri uri) {
    kind = 20;
    target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
  }

  public StageHolder(Bundle bundle, final String action) {
    kind = 19;
    // A null bundle becomes an empty one, so buildUri always receives query parameters.
    if (bundle == null) {
      bundle = new Bundle();
    }
    final R3.y_2[] actions = R3.y_2.values();
    // Collects the b value of every R3.y_2 constant so the action can be tested for membership.
    final ArrayList list = new ArrayList<>(actions.length);
    for (final R3.y_2 value : actions) {
      list.add(value.b);
    }
    Uri uri;
    // An action found in that list gets a URI on the fixed host with path /dialog/<action>. Any
    // other action uses the host from R3.Utility.q() and puts the Graph API version before
    // /dialog/.
    if (list.contains(action)) {
      // String.format with a lone %s just returns the host string unchanged.
      uri = R3.Utility.buildUri(String.format("%s", Arrays.copyOf(new Object[]{"fb.gg"}, 1)), kotlin.jvm.internal.Intrinsics.stringPlus("/dialog/", action), bundle);
    }
    else {
      uri = R3.Utility.buildUri(R3.Utility.q(), com.facebook.FacebookSdk.getGraphApiVersion() + "/dialog/" + action, bundle);
    }
    target = uri;
  }

  public StageHolder(final ContentInfo info) {
    kind = 25;
    target = info;
  }

  public StageHolder(final View view) {
    kind = 27;
    V.C_2 controller;
    // API 30 and above get the V.D_2 variant, which also keeps the view in its b field; older
    // releases get V.C_2. Both end up in target.
    if (Build.VERSION.SDK_INT >= 30) {
      final V.D_2 api30Controller = new V.D_2(view);
      controller = api30Controller;
      api30Controller.b = view;
    }
    else {
      controller = new V.C_2(view);
    }
    target = controller;
  }

  /**
   * Builds the API-30 variant straight from an existing controller. No view is attached, and the
   * controller goes into field c.
   */
  public StageHolder(final WindowInsetsController insetsController) {
    kind = 27;
    final V.D_2 api30Controller = new V.D_2(null);
    api30Controller.c = insetsController;
    target = api30Controller;
  }

  @Override
  public void onError(final Throwable th) {
    // Both branches log the throwable the same way, so kind does not change the behaviour here.
    switch (kind) {
      case 1: {
        logging.LogBuilder.logError(th);
        return;
      }
      default: {
        logging.LogBuilder.logError(th);
        return;
      }
    }
  }

  @Override
  public void onBillingSetupFinished(final com.android.billingclient.api.BillingResult billingResult) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    // target must be a WeakReference to the fragment. If the fragment has already been collected,
    // the result is dropped silently.
    final WalletFragment walletFragment = (WalletFragment)((WeakReference)target).get();
    if (walletFragment == null) {
      return;
    }
    // A response code of 0 is the only case that loads products. Any other code warns and hides
    // the loading indicator, so the wallet screen does not keep spinning.
    if (billingResult.getResponseCode() == 0) {
      util.Logger2.info("Billing client successfully set up:" + billingResult);
      final ApiClient roomApi = RoomApi.INSTANCE;
      final UserApi userApi = UserApi.INSTANCE;
      // Two recharge-list requests are sent, for the values 1 and 5. Each gets its own handler
      // kind (9 and 10), and RequestLauncher.bind ties each request to the fragment.
      request.RequestLauncher.bind(roomApi.executeAsync(userApi.getRechargeList(1), new OrderListRequestHandler(walletFragment, 9)), walletFragment);
      request.RequestLauncher.bind(roomApi.executeAsync(userApi.getRechargeList(5), new OrderListRequestHandler(walletFragment, 10)), walletFragment);
    }
    else {
      JsonUtils.warn("Billing setup failed");
      walletFragment.hideLoading();
    }
  }

  @Override  // Copies the stream into the file through a pooled buffer.
  public boolean encode(final Object o, final File file, final com.bumptech.glide.load.Options options) {
    final InputStream inputStream = (InputStream)o;
    final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool = (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool)target;
    // Borrows a buffer of up to 65536 bytes from the pool, so each read copies at most that many
    // bytes.
    final byte[] array = byteArrayPool.get(65536, byte[].class);
    OutputStream outputStream = null;
    boolean success = false;
    int read;
    try {
      outputStream = new FileOutputStream(file);
      while (true) {
        // The input stream is read to its end but is never closed here; closing it is left to the
        // caller.
        read = inputStream.read(array);
        if (read == -1) {
          break;
        }
        outputStream.write(array, 0, read);
      }
      // Closing inside the try means a failed close lands in the catch, so success stays false.
      outputStream.close();
      success = true;
    }
    catch (final IOException ex) {
      if (Log.isLoggable("StreamEncoder", 3)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ex);
      }
    }
    finally {
      // The second close covers the error path, where the stream may still be open; any exception
      // it throws is ignored.
      if (outputStream != null) {
        try {
          outputStream.close();
        }
        catch (final IOException ex2) {}
      }
      // The borrowed buffer goes back to the pool on every path after it was taken, including
      // failures.
      byteArrayPool.put(array);
    }
    return success;
  }

  @Override
  public int getSource() {
    // getSource, getClip, getFlags and getWrapped all assume target is the ContentInfo from the
    // kind-25 constructor.
    return ((ContentInfo)target).getSource();
  }

  /**
   * Queues buffer n at offset 0 with size n2. The parameter order differs from MediaCodec's: n4 is
   * passed as the presentation time and n3 as the flags.
   */
  @Override
  public void c(final int n, final int n2, final int n3, final long n4) {
    ((MediaCodec)target).queueInputBuffer(n, 0, n2, n4, n3);
  }

  @Override
  public void close() {
    // close and t share the client acquired by the Context/Uri constructor; close releases it when
    // acquisition succeeded.
    final ContentProviderClient contentProviderClient = (ContentProviderClient)target;
    if (contentProviderClient != null) {
      contentProviderClient.release();
    }
  }

  @Override
  public void d(final int n, final K0.c_2 cryptoHolder, final long n2, final int n3) {
    // Same as c, except the encryption data comes from the holder's i field and goes through
    // queueSecureInputBuffer.
    final MediaCodec.CryptoInfo value = cryptoHolder.i;
    ((MediaCodec)target).queueSecureInputBuffer(n, 0, value, n2, n3);
  }

  /**
   * e, flush, shutdown and start do nothing for this holder.
   */
  @Override
  public void e() {
  }

  @Override
  public ClipData getClip() {
    return ((ContentInfo)target).getClip();
  }

  public ValueAnimator animateTo(final int n) {
    final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)target;
    // Animates the spinner to offset n with no start delay, using the layout's own rebound
    // interpolator and duration. setStateInternal uses this to spring back to 0.
    return smartRefreshLayout.animSpinner(n, 0, smartRefreshLayout.mReboundInterpolator(), smartRefreshLayout.mReboundDuration());
  }

  @Override
  public void onBillingServiceDisconnected() {
    // Uses the same weak-reference guard as setup. It logs, warns and hides the loading indicator;
    // nothing here reconnects.
    final WalletFragment walletFragment = (WalletFragment)((WeakReference)target).get();
    if (walletFragment == null) {
      return;
    }
    util.Logger2.info("Billing service disconnected");
    JsonUtils.warn("Billing service disconnected");
    walletFragment.hideLoading();
  }

  @Override
  public void flush() {
  }

  @Override
  public int getFlags() {
    return ((ContentInfo)target).getFlags();
  }

  @Override
  public ContentInfo getWrapped() {
    return (ContentInfo) target;
  }

  // Splits unbalanced ropes and merges balanced pieces onto the stack by their length bounds.
  public void pushRope(final Pb.ByteString byteString) {
    if (byteString.isBalanced()) {
      final int size = byteString.size();
      final int[] fibonacciLengths = Pb.RopeByteString.minLengthByDepth;
      // binarySearch returns the exact index when size is a table entry. Otherwise it returns
      // -(insertion point)-1.
      final int n = Arrays.binarySearch(fibonacciLengths, size);
      int n2;
      if (n < 0) {
        // Converts a miss into the index of the largest entry not above size. For example, a
        // result of -5 (insertion point 4) gives n2 = 3.
        n2 = -(n + 1) - 1;
      }
      else {
        n2 = n;
      }
      // n3 is the bound just above size's bucket. A stack top shorter than that must be merged
      // before the new piece goes on.
      final int n3 = fibonacciLengths[n2 + 1];
      final Stack stack = (Stack)target;
      if (!stack.isEmpty() && ((Pb.ByteString)stack.peek()).size() < n3) {
        final int n4 = fibonacciLengths[n2];
        Pb.ByteString byteString2 = (Pb.ByteString)stack.pop();
        // Pops every piece shorter than the lower bound n4. Each popped piece goes on the left
        // because it holds earlier bytes.
        while (!stack.isEmpty() && ((Pb.ByteString)stack.peek()).size() < n4) {
          byteString2 = new Pb.RopeByteString((Pb.ByteString)stack.pop(), byteString2);
        }
        // The merged prefix stays on the left and the new piece on the right, preserving byte
        // order.
        Pb.RopeByteString ropeByteString = new Pb.RopeByteString(byteString2, byteString);
        while (!stack.isEmpty()) {
          final int[] fibonacciLengths2 = Pb.RopeByteString.minLengthByDepth;
          // Recomputes the bucket of the growing rope so the loop keeps absorbing stack tops that
          // are shorter than its next bound.
          final int n5 = Arrays.binarySearch(fibonacciLengths2, ropeByteString.totalLength);
          int n6;
          if (n5 < 0) {
            n6 = -(n5 + 1) - 1;
          }
          else {
            n6 = n5;
          }
          final int n7 = fibonacciLengths2[n6 + 1];
          if (((Pb.ByteString)stack.peek()).size() >= n7) {
            break;
          }
          ropeByteString = new Pb.RopeByteString((Pb.ByteString)stack.pop(), ropeByteString);
        }
        stack.push(ropeByteString);
      }
      else {
        stack.push(byteString);
      }
    }
    else {
      // An unbalanced piece must be a rope. Any other ByteString type is rejected with
      // IllegalArgumentException.
      if (!(byteString instanceof Pb.RopeByteString)) {
        final String className = String.valueOf(byteString.getClass());
        throw new IllegalArgumentException(strings.StringConcat.concat("Has a new type of ByteString been created? Found ", className, new StringBuilder(className.length() + 49)));
      }
      final Pb.RopeByteString ropeByteString2 = (Pb.RopeByteString)byteString;
      // Recursing into left before right keeps the bytes in order. Recursion depth follows the
      // tree depth of the unbalanced rope.
      pushRope(ropeByteString2.left);
      pushRope(ropeByteString2.right);
    }
  }

  /**
   * Fetches the transport factory from the provider on every call. It then builds a transport with
   * that name and JSON encoding and sends the event at default priority.
   */
  public void logSessionEvent(final S7.SessionEvent sessionEvent) {
    ((o5.o_2)((l5.TransportFactory)((com.google.firebase.inject.Provider)this.target).get())).a("FIREBASE_APPQUALITY_SESSION", new l5.Encoding("json"), new AccountFragment(this, 13)).a(new l5.Event(sessionEvent, l5.Priority.DEFAULT, null), new f7.j_2(8));
  }

  @Override
  public void onResponse(final okhttp3.Call httpCall, final okhttp3.Response httpResponse) throws IOException {
    String string = null;
    String s;
    int n;
    String string2;
    // On success the body is read as a string, or null when absent, with result code 0 and message
    // "success".
    if (httpResponse.isSuccessful()) {
      final okhttp3.ResponseBody body = httpResponse.body();
      if (body != null) {
        string = body.string();
      }
      s = "success";
      n = 0;
      string2 = string;
    }
    else {
      final okhttp3.ResponseBody errorBody = httpResponse.body();
      if (errorBody != null) {
        // A failed response's body is closed unread so the connection can be released.
        errorBody.close();
      }
      // The error message is the prefix followed by the HTTP status, for example the prefix plus
      // 404. The result code is -1 and the data null.
      final StringBuilder string3 = logging.LogBuilder.newBuilder("http error code\uff1a");
      string3.append(httpResponse.code());
      n = -1;
      s = string3.toString();
      string2 = null;
    }
    // The outcome is delivered on the UI thread. If body.string() throws, the IOException leaves
    // this method and nothing is posted.
    ThreadUtils.postUITask(new ResultTask((ai.AiCallback)target, n, string2, s, 1));
  }

  // Moves the spinner to the given offset, then updates the refresh state, content, header and footer.
  public void moveSpinner(final int c, final boolean b) {
    final SmartRefreshLayout layout = (SmartRefreshLayout)target;
    // An unchanged offset returns early, unless the header or footer supports horizontal drag.
    // Those components still need the touch position forwarded further down.
    if (layout.mSpinner() == c) {
      final RefreshComponent m0 = layout.mRefreshHeader();
      if (m0 == null || !m0.isSupportHorizontalDrag()) {
        final RefreshComponent n0 = layout.mRefreshFooter();
        if (n0 == null || !(n0).isSupportHorizontalDrag()) {
          return;
        }
      }
    }
    // c2 is the previous offset. Later steps compare it with c to detect movement and crossings of
    // zero.
    final int c2 = layout.mSpinner();
    layout.mSpinner(c);
    // b marks a user drag; only then is the drag state re-derived from the offset.
    if (b) {
      final RefreshState t0 = layout.mViceState();
      if (t0.isDragging || t0.isOpening) {
        // For example, a header height of 100 and a trigger rate of 1.0 make c = 120
        // ReleaseToRefresh, unless the layout is already in ReleaseToTwoLevel.
        if (c > layout.mHeaderHeight() * layout.mHeaderTriggerRate()) {
          if (layout.mState() != RefreshState.ReleaseToTwoLevel) {
            layout.mKernel().setState(RefreshState.ReleaseToRefresh);
          }
        }
        else if (-c > layout.mFooterHeight() * layout.mFooterTriggerRate() && !layout.mFooterNoMoreData()) {
          layout.mKernel().setState(RefreshState.ReleaseToLoad);
        }
        else if (c < 0 && !layout.mFooterNoMoreData()) {
          layout.mKernel().setState(RefreshState.PullUpToLoad);
        }
        else if (c > 0) {
          layout.mKernel().setState(RefreshState.PullDownToRefresh);
        }
      }
    }
    final RefreshContent p2 = layout.mRefreshContent();
    final SpinnerStyle d = SpinnerStyle.Translate;
    if (p2 != null) {
      int offset;
      boolean moved;
      // The header side decides the content offset for c >= 0. With header translation enabled,
      // the content follows c. Coming back from a negative offset resets it to 0.
      if (c >= 0) {
        final RefreshComponent m2 = layout.mRefreshHeader();
        if (m2 != null) {
          if (layout.isEnableTranslationContent(layout.mEnableHeaderTranslationContent(), m2)) {
            offset = c;
            moved = true;
          }
          else if (c2 >= 0) {
            offset = 0;
            moved = false;
          }
          else {
            offset = 0;
            moved = true;
          }
        }
        else {
          offset = 0;
          moved = false;
        }
      }
      else {
        offset = 0;
        moved = false;
      }
      // At c == 0 both blocks run, so the footer's decision overrides the header's.
      if (c <= 0) {
        final RefreshComponent n2 = layout.mRefreshFooter();
        if (n2 != null) {
          if (layout.isEnableTranslationContent(layout.mEnableFooterTranslationContent(), n2)) {
            offset = c;
            moved = true;
          }
          else if (c2 > 0) {
            offset = 0;
            moved = true;
          }
        }
      }
      if (moved) {
        layout.mRefreshContent().moveSpinner(offset, layout.mHeaderTranslationViewId(), layout.mFooterTranslationViewId());
        // When the no-more-data footer follows the content and uses Translate style, its view is
        // shifted by max(0, offset).
        if (layout.mFooterNoMoreData() && layout.mFooterNoMoreDataEffective() && layout.mEnableFooterFollowWhenNoMoreData()) {
          final RefreshComponent n3 = layout.mRefreshFooter();
          if (n3 instanceof RefreshFooter) {
            if (n3.getSpinnerStyle() == d && layout.isEnableRefreshOrLoadMore(layout.mEnableLoadMore())) {
              final RefreshComponent b4 = layout.mRefreshFooter();
              View b5;
              if (b4.getView() != null) {
                b5 = b4.getView();
              }
              else {
                b5 = (View)b4;
              }
              b5.setTranslationY((float)Math.max(0, offset));
            }
          }
        }
        final boolean e = layout.mEnableClipHeaderWhenFixedBehind();
        final SpinnerStyle e2 = SpinnerStyle.FixedBehind;
        final boolean b6 = (e && layout.mRefreshHeader() != null && layout.mRefreshHeader().getSpinnerStyle() == e2) || layout.mHeaderBackgroundColor() != 0;
        final boolean b7 = (layout.mEnableClipFooterWhenFixedBehind() && layout.mRefreshFooter() != null && layout.mRefreshFooter().getSpinnerStyle() == e2) || layout.mFooterBackgroundColor() != 0;
        // The layout is redrawn only when a fixed-behind or coloured header or footer sits on the
        // side the offset is on, or the side it just left.
        if ((b6 && (offset >= 0 || c2 > 0)) || (b7 && (offset <= 0 || c2 < 0))) {
          layout.invalidate();
        }
      }
    }
    // Also runs when the previous offset was positive, so the header is told about the return to
    // 0.
    if ((c >= 0 || c2 > 0) && layout.mRefreshHeader() != null) {
      final int max = Math.max(c, 0);
      final int h = layout.mHeaderHeight();
      // n4 is the maximum drag distance; for example, height 100 and rate 2.5 give 250.
      final int n4 = (int)(h * layout.mHeaderMaxDragRate());
      float n5;
      // A header height of 0 is treated as 1 to avoid dividing by zero. Otherwise, for example, 50
      // over 100 gives 0.5.
      if (h == 0) {
        n5 = 1.0f * max / 1;
      }
      else {
        n5 = 1.0f * max / h;
      }
      // The header is notified only when refresh is enabled, or during a RefreshFinish rebound
      // that is not touch-driven.
      if (layout.isEnableRefreshOrLoadMore(layout.mEnableRefresh()) || (layout.mState() == RefreshState.RefreshFinish && !b)) {
        // Skipped when the spinner did not actually move, which can happen because of the
        // horizontal-drag exception above.
        if (c2 != layout.mSpinner()) {
          if (layout.mRefreshHeader().getSpinnerStyle() == d) {
            final RefreshComponent m4 = layout.mRefreshHeader();
            View b9;
            if (m4.getView() != null) {
              b9 = m4.getView();
            }
            else {
              b9 = (View)m4;
            }
            b9.setTranslationY((float)layout.mSpinner());
            if (layout.mHeaderBackgroundColor() != 0 && layout.mPaint() != null && !layout.isEnableTranslationContent(layout.mEnableHeaderTranslationContent(), layout.mRefreshHeader())) {
              layout.invalidate();
            }
          }
          else if (layout.mRefreshHeader().getSpinnerStyle().scale) {
            final RefreshComponent m5 = layout.mRefreshHeader();
            View b10;
            if (m5.getView() != null) {
              b10 = m5.getView();
            }
            else {
              b10 = (View)m5;
            }
            final ViewGroup.LayoutParams layoutParams = b10.getLayoutParams();
            final ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
              marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
            }
            else {
              marginLayoutParams = SmartRefreshLayout.sDefaultMarginLP();
            }
            // Scale-style headers are remeasured to the spinner height minus vertical margins,
            // clamped at 0, then laid out below the top margin plus the inset.
            b10.measure(View.MeasureSpec.makeMeasureSpec(b10.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(Math.max(layout.mSpinner() - marginLayoutParams.bottomMargin - marginLayoutParams.topMargin, 0), 1073741824));
            final int leftMargin = marginLayoutParams.leftMargin;
            final int n6 = marginLayoutParams.topMargin + layout.mHeaderInsetStart();
            b10.layout(leftMargin, n6, b10.getMeasuredWidth() + leftMargin, b10.getMeasuredHeight() + n6);
          }
          layout.mRefreshHeader().onMoving(b, n5, max, h, n4);
        }
        if (b && layout.mRefreshHeader().isSupportHorizontalDrag()) {
          final int n7 = (int)layout.mLastTouchX();
          final int width = layout.getWidth();
          // The touch position is given as a fraction of the width; for example, x 270 on width
          // 1080 gives 0.25. A width of 0 is treated as 1.
          final float n8 = layout.mLastTouchX() / (width == 0 ? 1 : width);
          layout.mRefreshHeader().onHorizontalDrag(n8, n7, width);
        }
      }
    }
    if ((c <= 0 || c2 < 0) && layout.mRefreshFooter() != null) {
      // The footer sees the magnitude of the negative offset; for example, c = -80 gives 80, and
      // positive c gives 0.
      final int abs = Math.abs(Math.min(c, 0));
      final int e3 = layout.mFooterHeight();
      final int n10 = (int)(e3 * layout.mFooterMaxDragRate());
      float n11;
      if (e3 == 0) {
        n11 = 1.0f * abs / 1;
      }
      else {
        n11 = 1.0f * abs / e3;
      }
      // Mirrors the header branch: the footer is notified when load-more is enabled, or during a
      // LoadFinish rebound that is not touch-driven.
      if (layout.isEnableRefreshOrLoadMore(layout.mEnableLoadMore()) || (layout.mState() == RefreshState.LoadFinish && !b)) {
        if (c2 != layout.mSpinner()) {
          if (layout.mRefreshFooter().getSpinnerStyle() == d) {
            final RefreshComponent n12 = layout.mRefreshFooter();
            View b11;
            if (n12.getView() != null) {
              b11 = n12.getView();
            }
            else {
              b11 = (View)n12;
            }
            b11.setTranslationY((float)layout.mSpinner());
            if (layout.mFooterBackgroundColor() != 0 && layout.mPaint() != null && !layout.isEnableTranslationContent(layout.mEnableFooterTranslationContent(), layout.mRefreshFooter())) {
              layout.invalidate();
            }
          }
          else if (layout.mRefreshFooter().getSpinnerStyle().scale) {
            final RefreshComponent n13 = layout.mRefreshFooter();
            View b12;
            if (n13.getView() != null) {
              b12 = n13.getView();
            }
            else {
              b12 = (View)n13;
            }
            final ViewGroup.LayoutParams layoutParams2 = b12.getLayoutParams();
            final ViewGroup.MarginLayoutParams marginLayoutParams2;
            if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
              marginLayoutParams2 = (ViewGroup.MarginLayoutParams)layoutParams2;
            }
            else {
              marginLayoutParams2 = SmartRefreshLayout.sDefaultMarginLP();
            }
            b12.measure(View.MeasureSpec.makeMeasureSpec(b12.getMeasuredWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(Math.max(-layout.mSpinner() - marginLayoutParams2.bottomMargin - marginLayoutParams2.topMargin, 0), 1073741824));
            final int leftMargin2 = marginLayoutParams2.leftMargin;
            final int topMargin = marginLayoutParams2.topMargin;
            // The footer is bottom-aligned. Its bottom edge is the layout height plus the top
            // margin minus the footer inset, and its top is that value minus its measured height.
            final int n14 = layout.getMeasuredHeight() + topMargin - layout.mFooterInsetStart();
            b12.layout(leftMargin2, n14 - b12.getMeasuredHeight(), b12.getMeasuredWidth() + leftMargin2, n14);
          }
          (layout.mRefreshFooter()).onMoving(b, n11, abs, e3, n10);
        }
        if (b && (layout.mRefreshFooter()).isSupportHorizontalDrag()) {
          final int n15 = (int)layout.mLastTouchX();
          final int width2 = layout.getWidth();
          final float n16 = layout.mLastTouchX() / (width2 == 0 ? 1 : width2);
          (layout.mRefreshFooter()).onHorizontalDrag(n16, n15, width2);
        }
      }
    }
  }

  public void onAudioSinkError(Exception error) {
    androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", error);
    // The error is always logged. It reaches listeners only when the dispatcher has a handler to
    // post to.
    final N0.EventDispatcher eventDispatcher = ((N0.MediaCodecAudioRenderer)target).eventDispatcher;
    final Handler handler = eventDispatcher.handler;
    if (handler != null) {
      handler.post(new N0.o_2(eventDispatcher, error, 1));
    }
  }

  @Override
  public void setParameters(final Bundle bundle) {
    ((MediaCodec)this.target).setParameters(bundle);
  }

  public void setPaintForState(final RefreshComponent component, final int n) {
    final SmartRefreshLayout layout = (SmartRefreshLayout)target;
    // A Paint is created lazily, and only for a non-zero colour, so clearing a colour never
    // allocates one.
    if (layout.mPaint() == null && n != 0) {
      layout.mPaint(new Paint());
    }
    // The colour is stored for whichever of header or footer equals component. An unrelated
    // component stores nothing.
    if (component.equals(layout.mRefreshHeader())) {
      layout.mHeaderBackgroundColor(n);
    }
    else if (component.equals(layout.mRefreshFooter())) {
      layout.mFooterBackgroundColor(n);
    }
  }

  @Override
  public void onFailure(final int n, final String s) {
    switch (kind) {
      // Kind 16 reports to the game loader, and only while it is not cancelled. Every other kind
      // fails the preload loader.
      case 16: {
        LogUtils.file("SudGameLoadingStageGetMGInfo", "getMGInfo failure retCode=" + n + " retMsg=" + s);
        SudLogger.e(loading.GameLoader.TAG, "getMGInfo failure retCode=" + n + " retMsg=" + s);
        final loading.GameLoader gameLoader = (loading.GameLoader) target;
        if (!gameLoader.cancelled) {
          gameLoader.stage.onStageError(1, n, s);
        }
        return;
      }
    }
    SudLogger.e(PreloadLoader.TAG, "preload getMGInfo failure retCode=" + n + " retMsg=" + s);
    ((PreloadLoader)target).fail(n, s);
  }

  @Override
  public void shutdown() {
  }

  @Override
  public void onFailure(final okhttp3.Call httpCall, final IOException ex) {
    LogUtils.file("AiHttpService", logging.LogBuilder.newBuilder("request error\uff1a").append(LogUtils.getErrorInfo(ex)).toString());
    // The failure is logged, then handed to the callback on the UI thread with the exception.
    ThreadUtils.postUITask(new app.dispatch.Dispatcher(0, (ai.AiCallback) target, ex));
  }

  @Override
  public void start() {
  }

  @Override
  public void onSuccess(final GameInfo gameInfo) {
    switch (kind) {
      case 16: {
        SudLogger.i(loading.GameLoader.TAG, logging.LogBuilder.newBuilder("getMGInfo success ").append(gameInfo.toString()).toString());
        final loading.GameLoader gameLoader = (loading.GameLoader) target;
        // gameInfo is recorded before the cancellation check, so it is kept even when loading was
        // cancelled.
        gameLoader.gameInfo = gameInfo;
        if (!gameLoader.cancelled) {
          final int engine = gameInfo.engine;
          final int unityFrameworkType = gameInfo.unityFrameworkType;
          // Accepted combinations are engine 1, or engine 5 with unityFrameworkType 4. Engine 1
          // uses the first runtime loader and engine 5 the second.
          if (1 == engine || (5 == engine && 4 == unityFrameworkType)) {
            final long mgId = gameInfo.mgId;
            final String version = gameInfo.version;
            final AccountFragment listener = new AccountFragment(this, 10);
            final runtime.EngineRuntime engineRuntime = gameLoader.runtime;
            final gameengine.EngineLoader engineLoader;
            if (1 == engine) {
              engineLoader = (engineone.EngineOneLoader) engineRuntime.engineOneLoader;
            }
            else {
              if (5 != engine) {
                return;
              }
              engineLoader = (enginefive.EngineFiveLoader) engineRuntime.engineFiveLoader;
            }
            engineLoader.load(engine, mgId, version, listener);
            return;
          }
          final String format = String.format("This sdk not support engine=%d unityFrameworkType=%d of game runtime.", Integer.valueOf(engine), Integer.valueOf(gameLoader.gameInfo.unityFrameworkType));
          // Any other combination fails the stage with code -10100 and a message naming both
          // values.
          gameLoader.stage.onStageError(1, -10100, format);
        }
        return;
      }
    }
    final PreloadLoader preloadLoader = (PreloadLoader)target;
    // An inactive preload loader ignores the result.
    if (!preloadLoader.active) {
      return;
    }
    // The labelled block lets the supported path break out and skip the shared fail call, which
    // the null and unsupported cases both reach.
    handled: {
      String format2;
      if (gameInfo == null) {
        format2 = "gameInfo is null";
      }
      else {
        final int engine2 = gameInfo.engine;
        final int unityFrameworkType2 = gameInfo.unityFrameworkType;
        if (1 == engine2 || (5 == engine2 && 4 == unityFrameworkType2)) {
          SudLogger.i(PreloadLoader.TAG, logging.LogBuilder.newBuilder("preload getMGInfo success ").append(gameInfo.toString()).toString());
          final int engine3 = gameInfo.engine;
          final ConversationListCallback listener = new ConversationListCallback(preloadLoader, gameInfo, 22);
          preloadLoader.stageLoader.loadEngine(engine3, listener);
          break handled;
        }
        format2 = logging.LogBuilder.newBuilder("This sdk not support engine=").append(gameInfo.engine).append(" of game runtime.").toString();
      }
      preloadLoader.fail(-10100, format2);
    }
  }

  @Override
  public String toString() {
    switch (kind) {
      case 25: {
        // Kind 25 prints the wrapped ContentInfo inside ContentInfoCompat braces; other kinds use
        // Object's default.
        return "ContentInfoCompat{" + (ContentInfo)target + "}";
      }
      default: {
        return super.toString();
      }
    }
  }

  /**
   * onReset and onEnd both just hide the list's loading indicator, so target must be the
   * CpPropListFragment.
   */
  @Override
  public void onReset() {
    ((RefreshContentBinding)((CpPropListFragment)target).getBinding()).recyclerView.hideLoading();
  }

  @Override
  public Cursor t(final Uri uri, final String[] array, final String[] array2) {
    final ContentProviderClient contentProviderClient = (ContentProviderClient)target;
    if (contentProviderClient == null) {
      return null;
    }
    try {
      // Queries with the fixed selection "query = ?", array2 as its arguments, array as the
      // projection, and no sort order. The caller must close the returned cursor.
      return contentProviderClient.query(uri, array, "query = ?", array2, null, null);
    }
    catch (final RemoteException ex) {
      // A provider that dies or throws remotely yields null instead of an exception, the same as a
      // missing client.
      Log.w("FontsProvider", "Unable to query the content provider", ex);
      return null;
    }
  }

  @Override
  public void onSuccess(final Object o) {
    final int kind = this.kind;
    // The argument is cast before the switch, so anything other than a LoginUserBean or null
    // throws.
    final LoginUserBean loginUserBean = (LoginUserBean)o;
    // Kind 1 refreshes the wallet balance and every other kind reloads the page; both are skipped
    // once the fragment is destroyed.
    switch (kind) {
      default: {
        final PageFragment pageFragment = (PageFragment)target;
        if (!pageFragment.isDestroy()) {
          pageFragment.reload();
        }
        return;
      }
      case 1: {
        final WalletFragment walletFragment = (WalletFragment)target;
        if (!walletFragment.isDestroy()) {
          walletFragment.refreshBalance();
        }
        return;
      }
    }
  }

  // Applies a requested refresh state, honoring whether refresh or load is currently enabled.
  public void setStateInternal(final RefreshState state) {
    final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)target;
    // This branches on the ordinal, so reordering the RefreshState constants changes which case runs.
    // Each case calls w with the state when t(C) or t(D) allows it and S0.f is false, and E
    // otherwise.
    switch (state.ordinal()) {
      // Ordinal 12 releases the footer into loading. If animSpinner returns no animator, the end
      // listener is invoked directly so loading still starts.
      case 12: {
        smartRefreshLayout.getClass();
        final Animator.AnimatorListener endListener = smartRefreshLayout.loadingEndListener();
        smartRefreshLayout.notifyStateChanged(RefreshState.LoadReleased);
        final Animator animateTo = smartRefreshLayout.mKernel().animSpinner(-smartRefreshLayout.mFooterHeight());
        if (animateTo != null) {
          animateTo.addListener(endListener);
        }
        final RefreshComponent n0 = smartRefreshLayout.mRefreshFooter();
        if (n0 != null) {
          // The footer receives its height and its maximum drag distance, which is the height
          // times the max drag rate.
          n0.onReleased(smartRefreshLayout, smartRefreshLayout.mFooterHeight(), (int)(smartRefreshLayout.mFooterMaxDragRate() * smartRefreshLayout.mFooterHeight()));
        }
        if (animateTo == null) {
          endListener.onAnimationEnd(null);
        }
        return;
      }
      case 11: {
        smartRefreshLayout.setStateRefreshing(true);
        return;
      }
      // Refresh-side states are applied only when the layout is not already opening and refresh is
      // enabled; otherwise they are kept as the vice state.
      case 9: {
        if (!smartRefreshLayout.mState().isOpening && smartRefreshLayout.isEnableRefreshOrLoadMore(smartRefreshLayout.mEnableRefresh())) {
          smartRefreshLayout.notifyStateChanged(RefreshState.RefreshReleased);
          return;
        }
        smartRefreshLayout.setViceState(RefreshState.RefreshReleased);
        return;
      }
      case 10: {
        if (!smartRefreshLayout.mState().isOpening && smartRefreshLayout.isEnableRefreshOrLoadMore(smartRefreshLayout.mEnableLoadMore())) {
          smartRefreshLayout.notifyStateChanged(RefreshState.LoadReleased);
          return;
        }
        smartRefreshLayout.setViceState(RefreshState.LoadReleased);
        return;
      }
      case 7: {
        if (!smartRefreshLayout.mState().isOpening && smartRefreshLayout.isEnableRefreshOrLoadMore(smartRefreshLayout.mEnableRefresh())) {
          smartRefreshLayout.notifyStateChanged(RefreshState.ReleaseToTwoLevel);
          return;
        }
        smartRefreshLayout.setViceState(RefreshState.ReleaseToTwoLevel);
        return;
      }
      case 6: {
        // Load-side states are also blocked while finishing, or while a no-more-data footer
        // follows the content.
        if (!smartRefreshLayout.isEnableRefreshOrLoadMore(smartRefreshLayout.mEnableLoadMore()) || smartRefreshLayout.mState().isOpening || smartRefreshLayout.mState().isFinishing || (smartRefreshLayout.mFooterNoMoreData() && smartRefreshLayout.mEnableFooterFollowWhenNoMoreData() && smartRefreshLayout.mFooterNoMoreDataEffective())) {
          smartRefreshLayout.setViceState(RefreshState.ReleaseToLoad);
          return;
        }
        smartRefreshLayout.notifyStateChanged(RefreshState.ReleaseToLoad);
        return;
      }
      case 5: {
        if (!smartRefreshLayout.mState().isOpening && smartRefreshLayout.isEnableRefreshOrLoadMore(smartRefreshLayout.mEnableRefresh())) {
          smartRefreshLayout.notifyStateChanged(RefreshState.ReleaseToRefresh);
          return;
        }
        smartRefreshLayout.setViceState(RefreshState.ReleaseToRefresh);
        return;
      }
      case 4: {
        if (smartRefreshLayout.isEnableRefreshOrLoadMore(smartRefreshLayout.mEnableLoadMore()) && !smartRefreshLayout.mState().isOpening && (!smartRefreshLayout.mFooterNoMoreData() || !smartRefreshLayout.mEnableFooterFollowWhenNoMoreData() || !smartRefreshLayout.mFooterNoMoreDataEffective())) {
          // A cancelled pull is notified and then immediately resolved to None through the
          // ordinal-0 case.
          smartRefreshLayout.notifyStateChanged(RefreshState.PullUpCanceled);
          this.setStateInternal(RefreshState.None);
          return;
        }
        smartRefreshLayout.setViceState(RefreshState.PullUpCanceled);
        return;
      }
      case 3: {
        if (!smartRefreshLayout.mState().isOpening && smartRefreshLayout.isEnableRefreshOrLoadMore(smartRefreshLayout.mEnableRefresh())) {
          smartRefreshLayout.notifyStateChanged(RefreshState.PullDownCanceled);
          this.setStateInternal(RefreshState.None);
          return;
        }
        smartRefreshLayout.setViceState(RefreshState.PullDownCanceled);
        return;
      }
      case 2: {
        if (!smartRefreshLayout.isEnableRefreshOrLoadMore(smartRefreshLayout.mEnableLoadMore()) || smartRefreshLayout.mState().isOpening || smartRefreshLayout.mState().isFinishing || (smartRefreshLayout.mFooterNoMoreData() && smartRefreshLayout.mEnableFooterFollowWhenNoMoreData() && smartRefreshLayout.mFooterNoMoreDataEffective())) {
          smartRefreshLayout.setViceState(RefreshState.PullUpToLoad);
          return;
        }
        smartRefreshLayout.notifyStateChanged(RefreshState.PullUpToLoad);
        return;
      }
      case 1: {
        if (!smartRefreshLayout.mState().isOpening && smartRefreshLayout.isEnableRefreshOrLoadMore(smartRefreshLayout.mEnableRefresh())) {
          smartRefreshLayout.notifyStateChanged(RefreshState.PullDownToRefresh);
          return;
        }
        smartRefreshLayout.setViceState(RefreshState.PullDownToRefresh);
        return;
      }
      case 0: {
        // Ordinal 0 at rest notifies None. With a non-zero spinner it only animates back to 0, and
        // it does nothing when already None at 0.
        if (smartRefreshLayout.mState() != RefreshState.None && smartRefreshLayout.mSpinner() == 0) {
          smartRefreshLayout.notifyStateChanged(RefreshState.None);
          return;
        }
        if (smartRefreshLayout.mSpinner() != 0) {
          this.animateTo(0);
          return;
        }
        return;
      }
      default: {
        // Any other state goes straight to notifyStateChanged.
        smartRefreshLayout.notifyStateChanged(state);
        return;
      }
    }
  }

  public int getImageHdrCapability(final androidx.media3.common.Format format) {
    // A null or non-image MIME type takes the final create(0, ...) result.
    if (format.sampleMimeType != null && androidx.media3.common.MimeTypes.isImage(format.sampleMimeType)) {
      switch (format.sampleMimeType) {
        case "image/avif": {
          // AVIF needs SDK 34 and HEIC/HEIF need SDK 26. On older releases they fall through to
          // create(1, ...); for example, image/avif on SDK 33 gets create(1, ...).
          if (androidx.media3.common.util.Util.SDK_INT >= 34) {
            return androidx.media3.exoplayer.RendererCapabilities.create(4, 0, 0, 0);
          }
          break;
        }
        case "image/heic":
        case "image/heif": {
          if (androidx.media3.common.util.Util.SDK_INT >= 26) {
            return androidx.media3.exoplayer.RendererCapabilities.create(4, 0, 0, 0);
          }
          break;
        }
        case "image/jpeg":
        case "image/webp":
        case "image/bmp":
        case "image/png": {
          return androidx.media3.exoplayer.RendererCapabilities.create(4, 0, 0, 0);
        }
      }
      // Image types not listed above also get create(1, ...).
      return androidx.media3.exoplayer.RendererCapabilities.create(1, 0, 0, 0);
    }
    return androidx.media3.exoplayer.RendererCapabilities.create(0, 0, 0, 0);
  }

  @Override
  public void onEnd() {
    ((RefreshContentBinding)((CpPropListFragment)target).getBinding()).recyclerView.hideLoading();
  }
}
