/*
 * Runs one of many unrelated background jobs from a single Runnable, chosen by taskType in run()
 * and fed by three untyped argument fields whose meaning changes per type. The constructors fill
 * those fields in differing orders, so each branch casts firstArg, secondArg or thirdArg to the
 * types it expects, and a mismatch only shows up as a ClassCastException when run() executes. Jobs
 * cover measurement events and properties, an HTTP upload whose outcome is posted back through
 * onUploadResponse, lifecycle replay, billing forwarding, config loading, and packing the process
 * logcat into a compressed, XOR-masked report file. Several jobs hand results back through
 * monitors, handlers or futures rather than return values.
 */
package app.task;

import sorting.ComparatorHolder;

import container.ComponentContainer;

import consolelog.KtvPanelBinding;

import callbacks.CallbackTask;

import store.SharedPrefsStore;

import graphics.BitmapPoolProvider;

import runnables.LogFragment;

import viewcompat.TabDataCallback;
import app.room.RoomChatFragment;

import app.result.GameItemBinding;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import futures.CancelSignal;
import app.ktv.VideoListFragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.Z_2;
import com.google.android.gms.common.api.internal.a0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzcd;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.internal.measurement.zzfc;
import com.google.android.gms.internal.measurement.zzfi;
import com.google.android.gms.internal.measurement.zzjf;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;

import com.weikaiyun.fragmentation.f_2;

import analytics.config.ConditionalProperty;
import com.obdarel.sdk.pri_mini.ConfigStore;
import analytics.config.EventParams;
import analytics.config.LocalStore;
import analytics.config.MeasurementEngine;
import analytics.config.MeasurementHost;
import analytics.config.MeasurementRecord;
import analytics.config.LazyInitTask;
import analytics.config.ParamUtils;
import analytics.config.SafeLogValue;
import analytics.config.ShellRunner;
import analytics.config.UserAttribute;
import analytics.config.UserLoadCallback;
import app.conversation.TribeDetailFragment;
import analytics.config.PagerBinding;
import analytics.config.PageFragment;
import analytics.config.MusicInitTask;
import app.room.RoomFragment;
import analytics.config.GlobalData;
import analytics.config.OnlineMemberFragment;
import analytics.config.ProfileFragment;
import analytics.config.WebViewClientHandler;

import decoder.BitmapDecoderBase;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import reflect.ReflectUtils;

import app.network.FramePool;
import com.obdarel.sdk.pri_mini.ReportEntry;

import org.apache.commons.sudcompress.utils.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import util.TimeRange;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.core.ISudListenerInitSDK;

import billing.ConsumeListener;
import reflection.GiftRewardDialog;
import billing.PaymentClient;
import billing.PaymentResult;
import billing.QueryListener;
import psreader.StatusObserver;

import app.chat2.ConversationListCallback;
import app.network2.RequestContext;
import app.runtime.ClickHandler;
import app.util3.AppContext;
import behavior.OffsetBehavior;
import config.ConfigLoader;
import consume.ConsumeRequest;
import crash.ReportQueue;
import crypto.KeyCipher;
import handlers.CallbackHolder;
import com.obdarel.sdk.pri_mini.IdGenerator;
import jobs.JobHelper;
import config.ConfigKeys;
import listeners.ResponseListener;
import logging.LogChannel;
import app.request.RequestParams;
import app.chat.ResultCallback;
import sdk.InitRequest;
import app.sdk.SdkState;
import session.LogLimits;
import session.SessionWrapper;
import storage.ReportStore;
import text.Texts;
import app.gift.box.ChestClickListener;
import app.report.LogEntry;

/**
 * Any taskType without its own case falls to the default branch of run(), which forwards to
 * GiftRewardDialog.process, so a new job type must get its own case before default.
 */
public final class BackgroundTask implements Runnable
{
   /**
    * Selects the branch run() takes; it is final, so one instance always performs the same job
    * each time it runs, as case 21 relies on when it reposts itself.
    */
   public final int taskType;
   /**
    * Holds a per-type payload; for example the AtomicReference monitor in type 15, the Callable in
    * type 2, or the log request in type 19.
    */
   public Object firstArg;
   /**
    * Per-type payload; reportConsoleLog overwrites it with the directory that holds finished
    * report files, discarding what the constructor put there.
    */
   public Object secondArg;
   /**
    * Per-type payload; reportConsoleLog overwrites it with the scratch directory used for the
    * temp, zip and masked files.
    */
   public Object thirdArg;

   /**
    * Hands the type 14 upload result back by wrapping code, error and body in a CallbackTask of
    * type 4 and posting it to the scheduler obtained from thirdArg, so the caller sees the result
    * on that scheduler rather than on this thread. The headers map is accepted but not forwarded.
    */
   public void onUploadResponse(int code, IOException error, byte[] body, Map map) {
      PageFragment scheduler = ((UserLoadCallback) this.thirdArg).zzl();
      CallbackTask task = new CallbackTask(4);
      task.owner = this;
      task.code = code;
      task.error = error;
      task.body = body;
      scheduler.post(task);
   }

   /**
    * Runs under the monitor of the AtomicReference in firstArg, so a thread that waits on that
    * same reference sees the stored id once it is woken. The id is null when consent is missing,
    * when no service is bound, or when the remote call fails.
    */
   private final void fetchAppInstanceId() {
      synchronized ((AtomicReference) this.firstArg) {
         try {
            // Without analytics storage consent the cached id, the stored setting and the shared
            // reference are all cleared, so a stale id is never handed out.
            if (!((PagerBinding) thirdArg).getSettings().getConsent().isGranted(GlobalData.ANALYTICS_STORAGE)) {
               ((PagerBinding) thirdArg).zzj().info.log("Analytics storage consent denied; will not get app instance id");
               ((PagerBinding) thirdArg).getIdentity().setCachedAppInstanceId(null);
               ((PagerBinding) thirdArg).getSettings().appInstanceId.set(null);
               ((AtomicReference) firstArg).set(null);
            } else {
               LazyInitTask service = ((PagerBinding) thirdArg).service;
               if (service == null) {
                  ((PagerBinding) thirdArg).zzj().error.log("Failed to get app instance id");
               } else {
                  // Rejects a null record with the Preconditions exception before the remote call
                  // is made.
                  Preconditions.checkNotNull((MeasurementRecord) secondArg);
                  ((AtomicReference) firstArg).set(service.getAppInstanceId((MeasurementRecord) secondArg));
                  String str = (String) ((AtomicReference) firstArg).get();
                  // A null id from the service leaves the cached id and setting unchanged, though
                  // the reference itself is still set to null.
                  if (str != null) {
                     ((PagerBinding) thirdArg).getIdentity().setCachedAppInstanceId(str);
                     ((PagerBinding) thirdArg).getSettings().appInstanceId.set(str);
                  }
                  ((PagerBinding) thirdArg).refreshConnection();
               }
            }
         } catch (RemoteException e) {
            ((PagerBinding) thirdArg).zzj().error.log("Failed to get app instance id", e);
         } finally {
            ((AtomicReference) this.firstArg).notify();
         }
      }
   }

   /**
    * Builds one console-log report: reads logcat, keeps the newest lines within a size cap, writes
    * them to a temp file, zips it under the request id, masks the zip with a random XOR key,
    * prunes the report directory, then renames the result into place and records it. Each stage
    * deletes its input and nulls its output on failure, so a failure at any point ends with a null
    * report being submitted.
    */
   public void reportConsoleLog() {
      KtvPanelBinding request = (KtvPanelBinding) firstArg;
      File filesDir = BitmapPoolProvider.getContext().getFilesDir();
      secondArg = new File(filesDir, "");
      thirdArg = new File(filesDir, "");
      ArrayList<String> lines = new ArrayList<>();
      SharedPrefsStore sessionStore = AppContext.sessionStore;
      // Default cap of 2 MiB used when the session store or its limits are absent.
      long maxSize = 2097152L;
      SessionWrapper session;
      LogLimits limits;
      long configuredSize;
      if (sessionStore != null && (session = (SessionWrapper) sessionStore.data) != null && (limits = session.limits) != null) {
         configuredSize = limits.maxLogSize;
      } else {
         configuredSize = 2097152L;
      }
      long lineCount = 0L;
      // Clamps the configured size: 5,000,000 stays 5,000,000; 50,000,000 becomes 20,971,520 (20
      // MiB); zero or negative keeps the 2 MiB default.
      if (configuredSize > 0L) {
         maxSize = 20971520L;
         if (configuredSize <= 20971520L) {
            maxSize = configuredSize;
         }
      }
      BufferedReader reader = null;
      try {
         String command;
         // fullLog dumps the whole device buffer with -d; otherwise the --pid filter restricts
         // output to this process.
         if (request.fullLog) {
            command = "logcat -d";
         } else {
            String pid = "" + android.os.Process.myPid();
            command = "logcat -d --pid=" + pid;
         }
         Process process = Runtime.getRuntime().exec(command);
         reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
         long totalLength = 0L;
         // Caps the read at 500,000 lines regardless of size, so a huge buffer cannot keep the
         // loop running indefinitely.
         while (lineCount < 500000L) {
            String line = reader.readLine();
            if (line == null) {
               break;
            }
            lines.add(line);
            // Sizes are counted in characters, not bytes, and exclude line separators, so the file
            // written later can exceed maxSize by one separator per line plus any multi-byte
            // encoding.
            totalLength += (long) line.length();
            lineCount += 1L;
            // keep only the newest lines within the size limit
            while (totalLength > maxSize && lines.size() > 0) {
               // Removing from the front drops the oldest lines; with maxSize 100 and lines of 60
               // and 50 characters, the total of 110 forces the 60-character line out, leaving 50.
               totalLength -= (long) lines.remove(0).length();
            }
         }
      } catch (IOException e) {
         e.printStackTrace();
         // A read failure keeps whatever lines were collected before it, so a partial log can
         // still be reported.
         LogUtils.file("CLogTask", "getCLog error:" + LogUtils.getErrorInfo(e));
      } finally {
         IOUtils.closeQuietly(reader);
      }
      TribeDetailFragment report;
      // No lines at all, for example when exec failed at once, skips every file step and submits a
      // null report.
      if (lines.size() != 0) {
         String tempPath = ((File) thirdArg).getAbsolutePath();
         if (((File) thirdArg).exists()) {
            android.support.v4.media.session.b_2.p(tempPath);
         } else {
            android.support.v4.media.session.b_2.i(tempPath);
         }
         // Each stage writes to a fresh name from IdGenerator, so concurrent or leftover files in
         // the scratch directory do not collide.
         File tempFile = new File(tempPath, IdGenerator.next());
         BufferedWriter writer = null;
         try {
            writer = new BufferedWriter(new FileWriter(tempFile));
            for (int i = 0; i < lines.size(); i++) {
               String line = lines.get(i);
               // Separators go between lines only, so the temp file has no trailing newline.
               if (i > 0) {
                  writer.newLine();
               }
               writer.write(line);
            }
         } catch (Exception e) {
            e.printStackTrace();
            LogUtils.file("CLogTask", "writeLogToTempPath error:" + LogUtils.getErrorInfo(e));
            // Nulling the file makes the zip stage skip; the partially written temp file is not
            // deleted on this path.
            tempFile = null;
         } finally {
            IOUtils.closeQuietly(writer);
         }
         if (tempFile != null) {
            File zipFile = new File((File) thirdArg, IdGenerator.next());
            FileInputStream input = null;
            ZipOutputStream zipStream = null;
            try {
               input = new FileInputStream(tempFile);
               zipStream = new ZipOutputStream(new FileOutputStream(zipFile));
               // The single zip entry is named after the request id.
               zipStream.putNextEntry(new ZipEntry((String) request.requestId));
               byte[] buffer = new byte[1024];
               while (true) {
                  int read = input.read(buffer);
                  // FileInputStream.read returns -1 at end of file, which this test also treats as
                  // the stop condition.
                  if (read <= 0) {
                     break;
                  }
                  zipStream.write(buffer, 0, read);
               }
            } catch (IOException e) {
               e.printStackTrace();
               LogUtils.file("CLogTask", "zipFile1 error:" + LogUtils.getErrorInfo(e));
               zipFile = null;
            } finally {
               if (zipStream != null) {
                  try {
                     // closeEntry is attempted before the stream is closed; its failure is only
                     // logged and does not null zipFile.
                     zipStream.closeEntry();
                  } catch (Exception e) {
                     e.printStackTrace();
                     BitmapPoolProvider.logError(e, new StringBuilder().append("zipFile2 error:"), "CLogTask");
                  }
               }
               IOUtils.closeQuietly(zipStream);
               IOUtils.closeQuietly(input);
            }
            // The temp file is deleted whether or not zipping succeeded.
            tempFile.delete();
            if (zipFile != null) {
               File encryptedFile = new File((File) thirdArg, IdGenerator.next());
               FileInputStream zipInput = null;
               DataOutputStream output = null;
               try {
                  zipInput = new FileInputStream(zipFile);
                  output = new DataOutputStream(new FileOutputStream(encryptedFile.getAbsolutePath()));
                  // A fresh random key per report: its bytes go through KeyCipher and are stored
                  // length-prefixed, using the 4-byte big-endian int that DataOutputStream writes,
                  // so a reader can recover the key before the masked body.
                  byte[] key = IdGenerator.next().getBytes(StandardCharsets.UTF_8);
                  byte[] encryptedKey = KeyCipher.encrypt(key);
                  output.writeInt(encryptedKey.length);
                  output.write(encryptedKey);
                  byte[] buffer = new byte[10240];
                  int keyIndex = 0;
                  while (true) {
                     int read = zipInput.read(buffer);
                     if (read <= 0) {
                        break;
                     }
                     // XOR the content with the repeating key
                     for (int i = 0; i < read; i++) {
                        buffer[i] ^= key[keyIndex];
                        keyIndex++;
                        keyIndex %= key.length;
                     }
                     output.write(buffer, 0, read);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  LogUtils.file("CLogTask", "encryptFile error:" + LogUtils.getErrorInfo(e));
                  encryptedFile = null;
               } finally {
                  IOUtils.closeQuietly(zipInput);
                  IOUtils.closeQuietly(output);
               }
               // The unmasked zip is deleted on both success and failure of masking.
               zipFile.delete();
               if (encryptedFile != null) {
                  // The new file's size is counted together with every existing report so the
                  // directory total, not just older files, decides pruning.
                  long totalSize = encryptedFile.length();
                  File[] files = ((File) secondArg).listFiles();
                  if (files != null && files.length != 0) {
                     for (File existing : files) {
                        totalSize += existing.length();
                     }
                     // Pruning starts at 10 MiB combined; files are removed from the front of the
                     // list ordered by ComparatorHolder(10) until the total drops below that.
                     if (totalSize >= 10485760L) {
                        ArrayList<File> sorted = new ArrayList<>(Arrays.asList(files));
                        Collections.sort(sorted, new ComparatorHolder(10));
                        long size;
                        // drop files from the front of the sorted list until under the limit
                        for (; totalSize >= 10485760L && sorted.size() > 0; totalSize -= size) {
                           File oldest = sorted.get(0);
                           String name = oldest.getName();
                           size = oldest.length();
                           // A failed delete stops pruning entirely, so the directory can stay
                           // above the limit rather than loop on a file that cannot be removed.
                           if (!oldest.delete()) {
                              break;
                           }
                           // Keeps the store in step with the directory by dropping the entry
                           // keyed by the deleted file's name.
                           ReportStore.get("").remove(name);
                           sorted.remove(0);
                        }
                     }
                  }
                  // The final file is named by request id, the same key used in the store below,
                  // so a later report with the same id replaces both the file and its record.
                  File target = new File((File) secondArg, (String) request.requestId);
                  android.support.v4.media.session.b_2.i(((File) secondArg).getAbsolutePath());
                  // The report is recorded only if the rename into the report directory succeeds;
                  // otherwise both files are deleted so no orphan is left.
                  if (encryptedFile.renameTo(target)) {
                     report = new TribeDetailFragment(1);
                     report.requestId = (String) request.requestId;
                     report.detail = request.detail;
                     report.appId = request.appId;
                     report.filePath = target.getAbsolutePath();
                     ReportStore reportStore = ReportStore.get("");
                     String requestId = report.requestId;
                     JSONObject object = new JSONObject();
                     try {
                        object.put("appId", report.appId);
                        object.put("", report.detail);
                        object.put("requestId", report.requestId);
                        // A put failure is only printed, so the stored JSON may lack fields but is
                        // still written.
                        object.put("filePath", (String) report.filePath);
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                     String json = object.toString();
                     // apply() commits to memory at once and writes to disk asynchronously, so the
                     // record is visible to readers of the same preferences immediately.
                     reportStore.prefs.edit().putString(requestId, json).apply();
                  } else {
                     target.delete();
                     encryptedFile.delete();
                     report = null;
                  }
               } else {
                  report = null;
               }
            } else {
               report = null;
            }
         } else {
            report = null;
         }
      } else {
         report = null;
      }
      // Submitted even when report is null, and pending files in the report directory are
      // submitted afterwards in every case.
      TimeRange.submit(report);
      TimeRange.submitPending((File) secondArg);
   }

   public BackgroundTask(int taskType) {
      this.taskType = taskType;
   }

   /**
    * Stores the arguments rotated: the first goes to thirdArg, the second to firstArg and the
    * third to secondArg.
    */
   public BackgroundTask(Object o, Object o2, Object o3, int type) {
      this.taskType = type;
      this.thirdArg = o;
      this.firstArg = o2;
      this.secondArg = o3;
   }

   /**
    * Unlike the four-argument form, keeps the arguments in order; the boolean only selects this
    * overload.
    */
   public BackgroundTask(Object o, Object o2, Object o3, int type, boolean z) {
      this.taskType = type;
      this.firstArg = o;
      this.secondArg = o2;
      this.thirdArg = o3;
   }

   /**
    * Type 4 with no cancel signal, so the callable always runs unless it throws
    * CancellationException itself.
    */
   public BackgroundTask(VideoListFragment videoListFragment, Callable callable) {
      super();
      this.taskType = 4;
      this.firstArg = null;
      this.secondArg = videoListFragment;
      this.thirdArg = callable;
   }

   /**
    * Type 14: str is only checked, rejecting null or empty, and is not stored.
    */
   public BackgroundTask(UserLoadCallback uploader, String str, URL url, ClickHandler clickHandler) {
      super();
      this.taskType = 14;
      this.thirdArg = uploader;
      Preconditions.checkNotEmpty(str);
      this.firstArg = url;
      this.secondArg = clickHandler;
   }

   /**
    * Type 22: a JSON config file path, the context to apply it with, and the request context.
    */
   public BackgroundTask(String str, RequestContext requestContext, Context context) {
      super();
      this.taskType = 22;
      this.secondArg = str;
      this.thirdArg = requestContext;
      this.firstArg = context;
   }

   /**
    * Type 3: the RoomChatFragment argument is not stored.
    */
   public BackgroundTask(View view, RoomChatFragment roomChatFragment, ConversationListCallback conversationListCallback, ValueAnimator valueAnimator) {
      super();
      this.taskType = 3;
      this.firstArg = view;
      this.secondArg = conversationListCallback;
      this.thirdArg = valueAnimator;
   }

   @Override
   public final void run() {
      switch (this.taskType) {
         case 0: {
            // Reports progress through the processor's handler: what 1 signals before work, 0 with
            // the file on success, 2 with the IOException on failure; other exceptions propagate
            // out of run().
            FileProcessor processor = (FileProcessor) this.thirdArg;
            try {
               Handler handler = processor.handler;
               handler.sendMessage(handler.obtainMessage(1));
               File file = FileProcessor.process(processor, (Context) this.firstArg, (FileSource) this.secondArg);
               Handler resultHandler = processor.handler;
               resultHandler.sendMessage(resultHandler.obtainMessage(0, file));
            } catch (IOException e) {
               Handler handler = processor.handler;
               handler.sendMessage(handler.obtainMessage(2, e));
            }
            return;
         }
         case 1: {
            // Completes an SDK init request from the token response held in firstArg.
            InitRequest initRequest = (InitRequest) this.thirdArg;
            SdkState state = initRequest.state;
            ISudListenerInitSDK listener = initRequest.listener;
            // With no listener the response is neither stored nor reported, but the log entry in
            // secondArg is still finished.
            if (listener != null) {
               SharedPrefsStore result = (SharedPrefsStore) this.firstArg;
               if (result.code == 0) {
                  // Publishing the response globally is what later lets reportConsoleLog read its
                  // log size limits from the session.
                  AppContext.sessionStore = result;
                  SessionWrapper session = (SessionWrapper) result.data;
                  state.config = session.config;
                  ComponentContainer components = session.components;
                  state.token = (String) components.token;
                  state.host = (String) components.host;
                  state.path = (String) components.path;
                  state.key = (String) components.key;
                  // ready is set after every field is copied, just before onSuccess, so the
                  // listener sees a complete state.
                  state.ready = true;
                  listener.onSuccess();
               } else {
                  // Builds a message of the form "getSDKToken fail appId=X isTestEnv=Y code
                  // message", omitting the message part when it is null.
                  String prefix = Texts.builder("getSDKToken fail appId=").append(AppContext.appId).toString();
                  StringBuilder builder = new StringBuilder(prefix);
                  builder.append(Texts.builder(" isTestEnv=").append(AppContext.testEnv).toString());
                  builder.append(" ");
                  builder.append("" + result.code);
                  if ((String) result.message != null) {
                     builder.append(" ");
                     builder.append((String) result.message);
                  }
                  listener.onFailure(result.code, builder.toString());
               }
            }
            ChestClickListener.finish((LogEntry) this.secondArg);
            return;
         }
         case 2: {
            Object result = null;
            try {
               // The callable runs on this thread; any exception leaves result null, so the
               // callback cannot tell a failure from a genuine null result.
               result = ((Callable) this.firstArg).call();
            } catch (Exception exception) {
               // a failed call posts a null result
            }
            CallbackHolder callbackHolder = (CallbackHolder) (ResultCallback) this.secondArg;
            LogFragment resultTask = new LogFragment(11, callbackHolder, result);
            ((Handler) this.thirdArg).post(resultTask);
            return;
         }
         case 3: {
            View view = (View) this.firstArg;
            ConversationListCallback conversationListCallback = (ConversationListCallback) this.secondArg;
            // The view is updated before the animator starts, so the animation begins from the
            // applied state.
            TabDataCallback.apply(view, conversationListCallback);
            ValueAnimator animator = (ValueAnimator) this.thirdArg;
            animator.start();
            return;
         }
         case 4: {
            VideoListFragment future = (VideoListFragment) this.secondArg;
            CancelSignal signal = (CancelSignal) this.firstArg;
            // A null signal means no cancellation source; a request made before the call starts
            // skips the callable and cancels the future.
            if (signal == null || !signal.token.isCancellationRequested()) {
               try {
                  future.setResult(((Callable) this.thirdArg).call());
                  return;
               } catch (CancellationException e) {
                  // cancelled while running: fall through to cancel
               } catch (Exception e) {
                  future.setError(e);
                  return;
               }
            }
            future.cancel();
            return;
         }
         case 5: {
            Z_2 fragment = (Z_2) this.thirdArg;
            LifecycleCallback callback = (LifecycleCallback) this.firstArg;
            // Replays lifecycle callbacks in order up to the level in c; c of 3 yields onCreate,
            // onStart and onResume, and c of 5 runs all five including onStop and onDestroy.
            if (fragment.c > 0) {
               Bundle savedState = null;
               Bundle state = fragment.d;
               if (state != null) {
                  // The saved state for this callback is looked up by the key in secondArg; with
                  // no stored bundle onCreate receives null.
                  savedState = state.getBundle((String) this.secondArg);
               }
               callback.onCreate(savedState);
            }
            if (fragment.c >= 2) {
               callback.onStart();
            }
            if (fragment.c >= 3) {
               callback.onResume();
            }
            if (fragment.c >= 4) {
               callback.onStop();
            }
            if (fragment.c >= 5) {
               callback.onDestroy();
            }
            return;
         }
         case 6: {
            // Same replay as case 5 for the other fragment type.
            a0_2 fragment = (a0_2) this.thirdArg;
            LifecycleCallback callback = (LifecycleCallback) this.firstArg;
            if (fragment.c > 0) {
               Bundle savedState = null;
               Bundle state = fragment.d;
               if (state != null) {
                  savedState = state.getBundle((String) this.secondArg);
               }
               callback.onCreate(savedState);
            }
            if (fragment.c >= 2) {
               callback.onStart();
            }
            if (fragment.c >= 3) {
               callback.onResume();
            }
            if (fragment.c >= 4) {
               callback.onStop();
            }
            if (fragment.c >= 5) {
               callback.onDestroy();
            }
            return;
         }
         case 7:
            // Runs only while the flag is false; when set, no check happens and the monitor in
            // thirdArg is not notified.
            if (!((AtomicBoolean) this.firstArg).get()) {
               try {
                  // Throwing and catching at once is used only to capture the current call stack;
                  // nothing else depends on the exception.
                  throw new Exception("");
               } catch (Exception e) {
                  // look for the marker frame in the current call stack
                  String marker = ConfigKeys.resolve(ConfigKeys.TRACE_KEY);
                  StackTraceElement[] stackTrace = e.getStackTrace();
                  for (StackTraceElement element : stackTrace) {
                     // Frames are matched as class name, underscore, method name; any matching
                     // frame sets the shared reference to TRUE and it is never reset to FALSE
                     // here.
                     if (marker.equals(element.getClassName() + "_" + element.getMethodName())) {
                        ((AtomicReference) this.secondArg).set(Boolean.TRUE);
                     }
                  }
                  // Wakes a thread waiting on thirdArg once the scan finishes; notify needs the
                  // monitor held, hence the synchronized block.
                  synchronized (this.thirdArg) {
                     this.thirdArg.notify();
                  }
               }
            }
            return;
         case 8:
            GameItemBinding.switchFragment((f_2) this.firstArg, (f_2) this.secondArg);
            return;
         case 9: {
            LocalStore store = ((RoomFragment) this.firstArg).engine.localStore;
            // Confirms the store is initialized, on its worker thread and ready before any write;
            // these checks come before the app id is validated.
            MeasurementEngine.ensureInitialized(store);
            store.assertOnWorker();
            store.assertReady();
            String appId = (String) this.secondArg;
            Preconditions.checkNotEmpty(appId);
            Preconditions.checkNotEmpty("");
            TextUtils.isEmpty("");
            Bundle parameters = (Bundle) this.thirdArg;
            MeasurementHost host = (MeasurementHost) store.host;
            EventParams eventParams;
            // Works on a copy so the caller's bundle is untouched; a null or empty bundle stores
            // an empty parameter set.
            if (parameters != null && !parameters.isEmpty()) {
               Bundle copy = new Bundle(parameters);
               Iterator<String> iterator = copy.keySet().iterator();
               while (iterator.hasNext()) {
                  String key = iterator.next();
                  // A null key is logged and removed; it falls through to iterator.remove below.
                  if (key == null) {
                     ShellRunner logger = host.logger;
                     MeasurementHost.checkInitialized(logger);
                     logger.error.log("Param name can't be null");
                  } else {
                     ParamUtils utils = host.utils;
                     MeasurementHost.checkCreated(utils);
                     Object value = utils.sanitizeValue(copy.get(key), key);
                     // A value that sanitizes to non-null is written back under its key and kept;
                     // a null result is logged with the formatted name and removed.
                     if (value != null) {
                        ParamUtils paramUtils = host.utils;
                        MeasurementHost.checkCreated(paramUtils);
                        paramUtils.putValue(value, key, copy);
                        continue;
                     }
                     ShellRunner logger = host.logger;
                     MeasurementHost.checkInitialized(logger);
                     String paramName = host.formatter.formatParamName(key);
                     logger.warn.log("Param value can't be null", paramName);
                  }
                  iterator.remove();
               }
               eventParams = new EventParams(copy);
            } else {
               Bundle empty = new Bundle();
               eventParams = new EventParams(empty);
            }
            OnlineMemberFragment converter = store.getConverter();
            // Builds the stored event with a zero timestamp, adding one parameter entry per key
            // that survived sanitizing.
            zzfi.zze.zza eventBuilder = zzfi.zze.zze().zza(0L);
            BaseBundle paramBundle = eventParams.bundle;
            for (String key : paramBundle.keySet()) {
               zzfi.zzg.zza param = zzfi.zzg.zze().zza(key);
               Object value = paramBundle.get(key);
               // Survivors all had non-null sanitized values, so this check only fails if a value
               // changed since sanitizing.
               Preconditions.checkNotNull(value);
               converter.putValue(param, value);
               eventBuilder.zza(param);
            }
            byte[] data = ((zzfi.zze) (zzjf) eventBuilder.zzah()).zzbv();
            ShellRunner storeLogger = store.zzj();
            String formattedAppId = host.formatter.formatAppId(appId);
            Integer size = data.length;
            storeLogger.verbose.log("Saving default event parameters, appId, data size", formattedAppId, size);
            ContentValues values = new ContentValues();
            values.put("app_id", appId);
            values.put("parameters", data);
            try {
               // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a clashing row is
               // replaced; -1 signals a failed insert and is logged rather than thrown.
               if (store.getWritableDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                  store.zzj().error.log("Failed to insert default event parameters (got -1). appId", ShellRunner.safeAppId(appId));
               }
            } catch (SQLiteException e) {
               ShellRunner logger = store.zzj();
               SafeLogValue safeAppId = ShellRunner.safeAppId(appId);
               logger.error.log("Error storing default event parameters. appId", safeAppId, e);
            }
            return;
         }
         case 10: {
            RoomFragment service = (RoomFragment) this.thirdArg;
            service.engine.ensureOnWorker();
            ConditionalProperty property = (ConditionalProperty) this.firstArg;
            Object value = property.attribute.getValue();
            MeasurementRecord record = (MeasurementRecord) this.secondArg;
            // A null attribute value removes the conditional property; any other value sets it.
            if (value == null) {
               service.engine.removeConditionalProperty(property, record);
            } else {
               service.engine.setConditionalProperty(property, record);
            }
            return;
         }
         case 11: {
            RoomFragment service = (RoomFragment) this.thirdArg;
            service.engine.ensureOnWorker();
            service.engine.logEvent((ProfileFragment) this.firstArg, (String) this.secondArg);
            return;
         }
         case 12: {
            RoomFragment service = (RoomFragment) this.thirdArg;
            ProfileFragment event = (ProfileFragment) this.firstArg;
            // Only events whose name equals the compared constant are checked; those whose source
            // parameter is referrer broadcast or referrer API are replaced by a new event keeping
            // the original params, origin and timestamp.
            boolean matches = "".equals(event.name);
            MeasurementEngine engine = service.engine;
            if (matches) {
               EventParams params = event.params;
               if (params != null) {
                  BaseBundle bundle = params.bundle;
                  if (bundle.size() != 0) {
                     String source = bundle.getString("");
                     if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                        ShellRunner logger = engine.zzj();
                        String description = event.toString();
                        logger.debug.log("Event has been filtered ", description);
                        String origin = event.origin;
                        long timestamp = event.timestamp;
                        EventParams eventParams = event.params;
                        event = new ProfileFragment("", eventParams, origin, timestamp);
                     }
                  }
               }
            }
            String eventName = event.name;
            ConfigStore configStore = engine.configStore;
            OnlineMemberFragment converter = engine.converter;
            MeasurementEngine.ensureInitialized(configStore);
            MeasurementRecord record = (MeasurementRecord) this.secondArg;
            String packageName = record.packageName;
            // Only a non-empty package with a config whose zza() is non-zero goes through the
            // evaluator; everything else is dispatched unchanged at the end.
            if (!TextUtils.isEmpty(packageName)) {
               zzfc.zzd config = (zzfc.zzd) configStore.configs.get(packageName);
               if (config != null && config.zza() != 0) {
                  LogChannel verbose = engine.zzj().verbose;
                  String configPackage = record.packageName;
                  verbose.log("EES config found for", configPackage);
                  ConfigStore evaluatorStore = engine.configStore;
                  MeasurementEngine.ensureInitialized(evaluatorStore);
                  zzb evaluator = null;
                  if (!TextUtils.isEmpty(configPackage)) {
                     evaluator = (zzb) evaluatorStore.evaluators.get(configPackage);
                  }
                  if (evaluator == null) {
                     engine.zzj().verbose.log("EES not loaded for", configPackage);
                  } else {
                     boolean applied = false;
                     try {
                        MeasurementEngine.ensureInitialized(converter);
                        HashMap map = OnlineMemberFragment.toMap(event.params.copyBundle(), true);
                        // Translates the name between the two name tables; a null result means no
                        // mapping, so the original name is used.
                        String mappedName = WebViewClientHandler.translate(eventName, WebViewClientHandler.SOURCE_NAMES, WebViewClientHandler.TARGET_NAMES);
                        String name = mappedName == null ? eventName : mappedName;
                        applied = evaluator.zza(new zzad(name, event.timestamp, map));
                     } catch (zzc e) {
                        ShellRunner logger = engine.zzj();
                        String appId = record.appId;
                        logger.error.log("EES error. appId, eventName", appId, eventName);
                     }
                     // When applied, the possibly edited event is dispatched first, then any
                     // created events, each with the same record; the early return keeps the
                     // original from being dispatched a second time.
                     if (applied) {
                        if (evaluator.zzd()) {
                           engine.zzj().verbose.log("EES edited event", eventName);
                           MeasurementEngine.ensureInitialized(converter);
                           event = OnlineMemberFragment.toEvent(evaluator.zza().zzb());
                        }
                        service.dispatchEvent(event, record);
                        if (evaluator.zzc()) {
                           for (zzad created : evaluator.zza().zzc()) {
                              ShellRunner logger = engine.zzj();
                              String createdName = created.zzb();
                              logger.verbose.log("EES logging created event", createdName);
                              MeasurementEngine.ensureInitialized(converter);
                              service.dispatchEvent(OnlineMemberFragment.toEvent(created), record);
                           }
                        }
                        return;
                     }
                     engine.zzj().verbose.log("EES was not applied to event", eventName);
                  }
               }
            }
            service.dispatchEvent(event, record);
            return;
         }
         case 13: {
            RoomFragment service = (RoomFragment) this.thirdArg;
            service.engine.ensureOnWorker();
            UserAttribute attribute = (UserAttribute) this.firstArg;
            Object value = attribute.getValue();
            MeasurementRecord record = (MeasurementRecord) this.secondArg;
            // A null attribute value removes the user property by name; any other value sets it.
            if (value == null) {
               service.engine.removeUserProperty(attribute.name, record);
            } else {
               service.engine.setUserProperty(attribute, record);
            }
            return;
         }
         case 14: {
            PageFragment scheduler = ((MeasurementHost) ((UserLoadCallback) this.thirdArg).host).scheduler;
            MeasurementHost.checkInitialized(scheduler);
            // Must run on the scheduler's worker thread; the check happens before any network
            // work.
            scheduler.checkOnWorkerThread();
            int responseCode = 0;
            HttpURLConnection connection = null;
            Map<String, List<String>> headers = null;
            byte[] body;
            try {
               URL url = (URL) this.firstArg;
               // Only HttpURLConnection is accepted; anything else becomes an IOException and
               // reaches onUploadResponse with code 0.
               URLConnection opened = zzcd.zza().zza(url, "client-measurement");
               if (!(opened instanceof HttpURLConnection)) {
                  throw new IOException("Failed to obtain HTTP connection");
               }
               HttpURLConnection httpConnection = (HttpURLConnection) opened;
               httpConnection.setDefaultUseCaches(false);
               // Connect timeout 60 s and read timeout 61 s; redirects are not followed, so a 3xx
               // code is reported as is.
               httpConnection.setConnectTimeout(60000);
               httpConnection.setReadTimeout(61000);
               httpConnection.setInstanceFollowRedirects(false);
               httpConnection.setDoInput(true);
               connection = httpConnection;
               responseCode = connection.getResponseCode();
               headers = connection.getHeaderFields();
               body = UserLoadCallback.readResponse(connection);
            } catch (IOException e) {
               // On IOException the code is 0 if it failed before getResponseCode, otherwise the
               // received code; headers may be null.
               if (connection != null) {
                  connection.disconnect();
               }
               onUploadResponse(responseCode, e, null, headers);
               return;
            } catch (Throwable t) {
               if (connection != null) {
                  connection.disconnect();
               }
               // Any other throwable is reported with null error and body, then rethrown out of
               // run().
               onUploadResponse(responseCode, null, null, headers);
               throw t;
            }
            connection.disconnect();
            onUploadResponse(responseCode, null, body, headers);
            return;
         }
         case 15:
            fetchAppInstanceId();
            return;
         case 16: {
            MeasurementRecord record = (MeasurementRecord) this.firstArg;
            zzcv listener = (zzcv) this.secondArg;
            PagerBinding client = (PagerBinding) this.thirdArg;
            String appInstanceId = null;
            try {
               // Same lookup as fetchAppInstanceId, but the result goes to the listener instead of
               // a shared reference.
               if (!client.getSettings().getConsent().isGranted(GlobalData.ANALYTICS_STORAGE)) {
                  client.zzj().info.log("Analytics storage consent denied; will not get app instance id");
                  client.getIdentity().setCachedAppInstanceId(null);
                  client.getSettings().appInstanceId.set(null);
               } else {
                  LazyInitTask service = client.service;
                  if (service == null) {
                     client.zzj().error.log("Failed to get app instance id");
                  } else {
                     Preconditions.checkNotNull(record);
                     appInstanceId = service.getAppInstanceId(record);
                     if (appInstanceId != null) {
                        client.getIdentity().setCachedAppInstanceId(appInstanceId);
                        client.getSettings().appInstanceId.set(appInstanceId);
                     }
                     client.refreshConnection();
                  }
               }
            } catch (RemoteException e) {
               client.zzj().error.log("Failed to get app instance id", e);
            } finally {
               // In finally so the listener is always answered, with null on denial, missing
               // service or RemoteException.
               client.getUtils().sendResult(appInstanceId, listener);
            }
            return;
         }
         case 17: {
            MeasurementRecord record = (MeasurementRecord) this.firstArg;
            PagerBinding client = (PagerBinding) this.thirdArg;
            LazyInitTask service = client.service;
            // With no bound service the parameters are dropped after logging; there is no retry
            // here.
            if (service == null) {
               client.zzj().error.log("Failed to send default event parameters to service");
            } else {
               try {
                  Preconditions.checkNotNull(record);
                  service.sendDefaultEventParameters((Bundle) this.secondArg, record);
               } catch (RemoteException e) {
                  client.zzj().error.log("Failed to send default event parameters to service", e);
               }
            }
            return;
         }
         case 18: {
            JobHelper jobHelper = (JobHelper) this.firstArg;
            ((ShellRunner) this.secondArg).verbose.log("AppMeasurementJobService processed last upload request.");
            ((MusicInitTask) jobHelper.target).finishJob((JobParameters) this.thirdArg);
            return;
         }
         case 19:
            try {
               KtvPanelBinding request = (KtvPanelBinding) this.firstArg;
               // Requires both app id and request id; a null request or either empty skips the
               // report silently.
               if (request != null && !TextUtils.isEmpty(request.appId) && !TextUtils.isEmpty((String) request.requestId)) {
                  reportConsoleLog();
               }
            } catch (Exception e) {
               e.printStackTrace();
               BitmapPoolProvider.logError(e, new StringBuilder().append("ReportConsoleLogTask error:"), "CLogTask");
            }
            return;
         case 20:
            ReflectUtils.update(((ReflectUtils) this.thirdArg).target, (View) this.firstArg, (View) this.secondArg);
            return;
         case 21: {
            View child = (View) this.secondArg;
            // A null child ends the step without reposting, which stops the fling loop.
            if (child != null) {
               OffsetBehavior offsetBehavior = (OffsetBehavior) this.thirdArg;
               OverScroller scroller = offsetBehavior.scroller;
               if (scroller != null) {
                  boolean scrolling = scroller.computeScrollOffset();
                  CoordinatorLayout parent = (CoordinatorLayout) this.firstArg;
                  // While the scroller is still moving, the offset follows its current Y and this
                  // same task is reposted for the next animation frame.
                  if (scrolling) {
                     offsetBehavior.setOffset(parent, child, offsetBehavior.scroller.getCurrY());
                     child.postOnAnimation(this);
                  } else {
                     AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) offsetBehavior;
                     AppBarLayout layout = (AppBarLayout) child;
                     // When scrolling ends the layout's state is settled once, and the extra
                     // update runs only when layout.l_2 is set.
                     behavior.I(parent, layout);
                     if (layout.l_2) {
                        layout.k(layout.l(AppBarLayout.BaseBehavior.F(parent)));
                     }
                  }
               }
            }
            return;
         }
         case 22: {
            Throwable error;
            try {
               StringBuilder builder = new StringBuilder();
               String path = (String) this.secondArg;
               File file = new File(path);
               FileReader fileReader = new FileReader(file);
               BufferedReader reader = new BufferedReader(fileReader);
               while (true) {
                  String line = reader.readLine();
                  if (line == null) {
                     break;
                  }
                  // Lines are joined without separators and then trimmed before parsing.
                  builder.append(line);
               }
               reader.close();
               String content = builder.toString().trim();
               JSONObject jSONObject = new JSONObject(content);
               if (TextUtils.isEmpty(jSONObject.toString())) {
                  // An empty result is routed to the same reporting path as a missing file.
                  throw new FileNotFoundException();
               }
               ConfigLoader.apply(jSONObject, (RequestContext) this.thirdArg, (Context) this.firstArg);
               return;
            } catch (FileNotFoundException fileNotFoundException) {
               error = fileNotFoundException;
            } catch (IOException iOException) {
               error = iOException;
            } catch (JSONException jSONException) {
               error = jSONException;
            }
            // Missing files, read errors and malformed JSON all end here with only the exception
            // message reported, and the config is not applied.
            BitmapDecoderBase.report(error.getMessage());
            return;
         }
         case 23: {
            ReportQueue queue = (ReportQueue) this.thirdArg;
            ReportEntry report = (ReportEntry) this.firstArg;
            // Sends the report and resets the counter before the delay, so the sleep follows the
            // send rather than precedes it.
            queue.send(report, (TaskCompletionSource) this.secondArg);
            ((AtomicInteger) queue.stats.count).set(0);
            double interval = 60000.0 / queue.rate;
            double exponent = queue.step();
            // Delay is base raised to the step, times 60000 / rate ms, capped at 3,600,000 ms (one
            // hour); for rate 1, base 2 and step 3 it is 8 × 60000 = 480,000 ms, or 480 s.
            double delay = Math.min(3.6E06, Math.pow(queue.base, exponent) * interval);
            String message = "Delay for: " + String.format(Locale.US, "", Double.valueOf(delay / 1000.0))
                  + " s for report: " + report.sessionId;
            // Level 3 is Log.DEBUG, so the message is built every time but logged only when debug
            // logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
               Log.d("FirebaseCrashlytics", message, null);
            }
            try {
               // Blocks this thread for the whole delay, so a caller running these tasks one at a
               // time spaces out successive reports.
               Thread.sleep((long) delay);
            } catch (InterruptedException interruptedException) {
               // an interrupted wait simply ends the delay
            }
            return;
         }
         case 24: {
            PaymentClient client = (PaymentClient) this.firstArg;
            // Always reports the fixed failure result and never attempts the consume, passing the
            // request's token back to the listener.
            PaymentResult result = StatusObserver.FAILURE_RESULT;
            client.logFailure(24, 4, result);
            String token = ((ConsumeRequest) this.thirdArg).token;
            ((ConsumeListener) this.secondArg).onConsumed(result, token);
            return;
         }
         case 25:
            ((GiftRewardDialog) this.firstArg).query((FramePool) this.secondArg, (QueryListener) this.thirdArg);
            return;
         case 26:
            ((GiftRewardDialog) this.firstArg).consume((ConsumeRequest) this.secondArg, (ConsumeListener) this.thirdArg);
            return;
         default:
            ((GiftRewardDialog) this.firstArg).process((RequestParams) this.secondArg, (ResponseListener) this.thirdArg);
            return;
      }
   }
}
