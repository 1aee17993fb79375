/*
 * Bundles many unrelated callback and helper roles into one class, with the constructor's kind
 * number choosing the role and the two untyped slots first and second holding that role's
 * collaborators. The roles include a per-lifecycle cache of image request managers, a grouped
 * least-recently-used map, a program-stream timestamp search, closed-caption track setup, a WebVTT
 * parser, a cross-process file lock, package download and preload listeners, chat SDK callbacks
 * and a table of function signatures. Each method casts first and second to the types its own role
 * stores, and some methods also switch on kind. Calling a method on an object built for another
 * role therefore fails with a ClassCastException or acts on the wrong data. Some roles span
 * several calls that share state through the slots, such as the download listener's LogEntry, the
 * caption outputs and the linked entries of the grouped map.
 */
package app.runtime2;

import app.api.RoomApi;
import app.api.UserApi;
import app.binding.ItemConversationBinding;
import app.chat.ChatSession;
import app.chat.ConversationRoleCallback;
import app.chat.GroupChatManager;
import app.chat.ResultCallback;
import app.common.CryptoPatterns;
import util.Logger2;
import app.common.LogUploadTask;
import app.core.AppServiceLocator;
import app.core.DispatchAdapter;
import app.game.MultiTypeAdapter;
import app.game.MultiTypeHandler;
import app.level.SignatureTable;
import app.level.UserSelectFragment;
import app.platform.CameraConfig;
import app.share.ResultListener;
import app.util.CollectionSizes;
import app.util.CollectionUtils;
import net.ellazo.ApiClient;

import tabs.BottomBarUpdater;

import core.Pair2;
import kotlin.Result;
import kotlin.Unit;

import androidx.media3.extractor.text.webvtt.WebvttAccess;

import com.google.common.base.Charsets;

import config.ConfigSource;

import kotlin.coroutines.Continuation;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.AnimatedResourceAccess;

import enginefive.EngineFiveLoader;

import engineone.EngineOneLoader;

import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult;
import androidx.media3.extractor.TimestampSeeker;
import androidx.media3.extractor.ExtractorOutput;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import fetch.SourceGenerator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import gameengine.EngineLoader;

import app.load.util.HexUtils;
import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.Options;

import kotlin.jvm.internal.Intrinsics;

import transport.runtime.JobInfo;

import jvmsig.DescriptorTransform;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;

import kotlin.collections.CollectionsKt;

import loading.LoadPackageStage;
import loading.LoadingController;
import loading.LoadingView;
import loading.ProgressListener;

import logreport.LogEntry;
import logreport.LogReporter;

import com.bumptech.glide.manager.GlideManagerAccess;
import manager.LifecycleRemover;
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;

import mediautil.AssertUtils;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.ColorParser;
import mediautil.MediaUtil;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.TimestampAdjuster;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

import kotlin.reflect.jvm.internal.impl.name.Name;

import netlog.HttpLogger;

import androidx.media3.extractor.text.LegacySubtitleUtil;

import pool.LinkedEntry;
import pool.Poolable;

import preload.PreloadListenerGroup;

import androidx.core.provider.FontAccess;

import androidx.media3.extractor.ts.PsReaderAccess;
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;

import kotlin.ResultKt;

import runnables.LogFragment;

import androidx.collection.ArrayMap;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedFunctionEnhancementInfo;
import signatures.SignatureBuilder;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo;

import solver.SolverStrings;
import androidx.constraintlayout.solver.SolverAccess;
import androidx.constraintlayout.solver.SolverVariable;

import androidx.media3.extractor.text.SubtitleParser.OutputOptions;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

import sudplatform.PlatformContext;

import tasks.TaskTracker;

import com.google.common.base.Ascii;

import androidx.media3.extractor.text.webvtt.WebvttAccess.CssParser;
import androidx.media3.extractor.text.webvtt.WebvttAccess.CssStyle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttAccess.CueParser;
import androidx.media3.extractor.text.webvtt.WebvttParserUtil;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.UserBean;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.n_2;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.core.ISudListenerPreloadMGPkg;
import tech.renlefen.mgp.core.PkgDownloadStatus;
import tech.renlefen.mgp.logger.SudLogger;
import strings.StringBuilderUtils;

public final class PermissionCallback implements V2TIMValueCallback, SubtitleParser, TimestampSeeker,
        com.bumptech.glide.load.data.DataFetcher.DataCallback, OnCompleteListener, V2TIMSendCallback, ResultListener, host.HostCallback {
   /**
    * Lazily created singleton that getOrCreateInstance fills on first use and returns on every
    * later call.
    */
   public static PermissionCallback instance;
   /**
    * Role selector fixed at construction; toString, onError, onSuccess and the download callbacks
    * switch on it, and every other method assumes its value implicitly through the casts it makes.
    */
   public final int kind;
   /**
    * First collaborator slot; what it holds depends entirely on kind, for example a sentinel
    * LinkedEntry, a file channel, a LogEntry or a callback.
    */
   public Object first;
   /**
    * Second collaborator slot, paired with first; most roles put their shared container, buffer,
    * parser or owning object here.
    */
   public Object second;
   /** The game session a SUD view-attach role holds (sdk/callbacks/DispatchRunnable kind 9 reads it). */
   public Object owner;
   /** Kind 3 (app.auth.AuthOptions' builder): the save-dialog flag (a Boolean) and the session label it builds with. */
   public Object flag;
   public Object label;

   /**
    * Kind 13 sets up the grouped LRU map (sentinel head entry plus key-to-entry index), kind 28
    * sets up the class-triple map that putMultiClassEntry writes, and every other kind gets the
    * byte buffer and CSS parser that parse uses for WebVTT input.
    */
   public PermissionCallback(int kind) {
      this.kind = kind;
      switch (kind) {
         case 13:
            first = new LinkedEntry(null);
            second = new HashMap<>();
            return;
         case 28:
            first = new AtomicReference<>();
            second = new ArrayMap();
            return;
         default:
            first = new ParsableByteArray();
            second = new CssParser();
            return;
      }
   }

   /**
    * Kind 14 two-stop gradient: the colours sit at positions 0 and 1, so first and second always
    * have the same length.
    */
   public PermissionCallback(int startColor, int endColor) {
      this.kind = 14;
      first = new int[]{startColor, endColor};
      second = new float[]{0.0F, 1.0F};
   }

   /**
    * Three-stop variant of the gradient role, with the middle colour placed exactly halfway at
    * 0.5.
    */
   public PermissionCallback(int startColor, int centerColor, int endColor) {
      this.kind = 14;
      first = new int[]{startColor, centerColor, endColor};
      second = new float[]{0.0F, 0.5F, 1.0F};
   }

   /**
    * General form for roles whose collaborators are built elsewhere, for example the kind 4 lock
    * holder, which gets its channel in first and its FileLock in second.
    */
   public PermissionCallback(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Leaves both slots null; only methods of that kind that tolerate null slots, or that fill them
    * later, can be used.
    */
   public PermissionCallback(int kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Kind 8 signature builder: className becomes the internal name prefix of every key that
    * addFunction writes into the table's map.
    */
   public PermissionCallback(SignatureTable table, String className) {
      this.kind = 8;
      Intrinsics.checkNotNullParameter(className, "className");
      this.second = table;
      first = className;
   }

   /**
    * Kind 18 keeps the config source and a synchronized map, so single map operations from several
    * threads are serialized.
    */
   public PermissionCallback(ConfigSource source) {
      this.kind = 18;
      second = Collections.synchronizedMap(new HashMap<>());
      first = source;
   }

   /**
    * Kind 6 program-stream seeker: the adjuster turns raw clock values into times for
    * searchForTimestamp, and the buffer is reused for each search window.
    */
   public PermissionCallback(TimestampAdjuster timestampAdjuster) {
      this.kind = 6;
      first = timestampAdjuster;
      second = new ParsableByteArray();
   }

   /**
    * Kind 29 extension loader; the AtomicBoolean starts false and turns true once createExtractor
    * finds the extension class missing.
    */
   public PermissionCallback(DispatchAdapter extensionLoader) {
      this.kind = 29;
      first = extensionLoader;
      second = new AtomicBoolean(false);
   }

   /**
    * Kind 23 request manager cache: first maps each lifecycle to its manager and second builds new
    * managers.
    */
   public PermissionCallback(RequestManagerFactory factory) {
      this.kind = 23;
      first = new HashMap<>();
      this.second = factory;
   }

   /**
    * Kind 15 stores the context together with the disk cache directory name; any other kind loads
    * the shared PreferenceHolder and caches the saved account in second, and clearPreferences
    * later drops that account.
    */
   public PermissionCallback(Context context, int kind) {
      this.kind = kind;
      switch (kind) {
         case 15:
            first = context;
            second = "image_manager_disk_cache";
            return;
         default: {
            // getOrCreateInstance passes kind 0, so the singleton takes this branch.
            PreferenceHolder holder = PreferenceHolder.getInstance(context);
            first = holder;
            second = holder.getSavedAccount();
            holder.getSavedOptions();
            return;
         }
      }
   }

   /**
    * Kind 17 holds one loader per engine; dispatchUpdate and dispatchSuccess pick first for engine
    * code 1 and second for engine code 5.
    */
   public PermissionCallback(Context context, PlatformContext platformContext) {
      this.kind = 17;
      this.first = new EngineOneLoader(context, platformContext);
      this.second = new EngineFiveLoader(context, platformContext);
   }

   /**
    * Kind 10 pairs a codec crypto info with a fresh pattern object from CryptoPatterns.
    */
   public PermissionCallback(MediaCodec.CryptoInfo cryptoInfo) {
      this.kind = 10;
      first = cryptoInfo;
      second = CryptoPatterns.newPattern();
   }

   /**
    * Generic role where only the dependency is known; first stays null until a later call sets it,
    * as onDownloadStart does for kind 19.
    */
   public PermissionCallback(Object dependency, int tag) {
      this.kind = tag;
      this.second = dependency;
   }

   /**
    * Same as the two-argument form but also seeds first, for example a LogEntry or a callback that
    * the role reads back later.
    */
   public PermissionCallback(Object dependency, Object other, int tag, boolean unused) {
      this.kind = tag;
      this.second = dependency;
      this.first = other;
   }

   /**
    * Builds gradient stops from boxed lists; positions must have at least as many elements as
    * colors, or the loop throws an IndexOutOfBoundsException, and a null element fails on
    * unboxing.
    */
   public PermissionCallback(ArrayList colors, ArrayList positions) {
      this.kind = 14;
      int size = colors.size();
      first = new int[size];
      second = new float[size];
      for (int index = 0; index < size; index++) {
         ((int[]) first)[index] = (Integer) colors.get(index);
         ((float[]) second)[index] = (Float) positions.get(index);
      }
   }

   /**
    * Kind 7 caption reader: one output slot is reserved per format, and these slots stay null
    * until initCaptionTracks fills them.
    */
   public PermissionCallback(List closedCaptionFormats) {
      this.kind = 7;
      first = closedCaptionFormats;
      second = new TrackOutput[closedCaptionFormats.size()];
   }

   /**
    * Kind 9 keeps the conversation binding and the first map; the third argument is not stored.
    */
   public PermissionCallback(ItemConversationBinding binding, HashMap map, HashMap unusedMap) {
      this.kind = 9;
      first = binding;
      this.second = map;
   }

   /**
    * Returns the manager cached for the given lifecycle, or builds and caches a new one. A new
    * manager is wired to a tree node made from this object and the fragment manager, and a
    * LifecycleRemover listener keyed by the same lifecycle is registered on it. onStart is called
    * only on a newly built manager and only when the parent is visible; a cached manager is
    * returned unchanged. Must be called on the main thread, as the assertions enforce.
    */
   public com.bumptech.glide.RequestManager getRequestManager(Context context, com.bumptech.glide.Glide glide,
         androidx.lifecycle.Lifecycle lifecycle, FragmentManager fm, boolean isParentVisible) {
      HexUtils.assertMainThread();
      HexUtils.assertMainThread();
      HashMap lifecycleToRequestManager = (HashMap) this.first;
      com.bumptech.glide.RequestManager requestManager = (com.bumptech.glide.RequestManager) lifecycleToRequestManager.get(lifecycle);
      if (requestManager == null) {
         com.bumptech.glide.manager.Lifecycle lifecycleLifecycle = GlideManagerAccess.newLifecycle(lifecycle);
         CameraConfig requestManagerTreeNode = new CameraConfig(this, fm);
         requestManager = ((RequestManagerFactory) this.second).build(glide, lifecycleLifecycle, requestManagerTreeNode, context);
         lifecycleToRequestManager.put(lifecycle, requestManager);
         lifecycleLifecycle.addListener(new LifecycleRemover(this, lifecycle));
         if (isParentVisible) {
            requestManager.onStart();
         }
      }
      return requestManager;
   }

   public static synchronized PermissionCallback getInstance(Context context) {
      // Normalizes to the application context, so the singleton never keeps a reference to the
      // caller's own context.
      return getOrCreateInstance(context.getApplicationContext());
   }

   /**
    * Synchronized on the class, like getInstance, so two threads cannot both see a null instance
    * and build two holders.
    */
   public static synchronized PermissionCallback getOrCreateInstance(Context context) {
      PermissionCallback local = instance;
      if (local != null) {
         return local;
      }
      local = new PermissionCallback(context, 0);
      instance = local;
      return local;
   }

   /**
    * Blocks until it holds an exclusive lock on a file in the app's files directory, which
    * serializes this step across processes of the same app. The returned kind 4 object keeps the
    * channel in first and the lock in second for releaseFileLock. Any I/O error, Error or
    * overlapping-lock failure is logged, whatever was already opened is released, and null is
    * returned, so callers must handle a null result.
    */
   public static PermissionCallback acquireCrossProcessLock(Context context) {
      FileChannel channel = null;
      FileLock lock = null;
      try {
         File lockFile = new File(context.getFilesDir(), "generatefid.lock");
         channel = new RandomAccessFile(lockFile, "rw").getChannel();
         lock = channel.lock();
         return new PermissionCallback(4, channel, lock);
      } catch (IOException | Error | OverlappingFileLockException e) {
         Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
         if (lock != null) {
            try {
               lock.release();
            } catch (IOException ignored) {
            }
         }
         if (channel != null) {
            try {
               channel.close();
            } catch (IOException ignored) {
            }
         }
         return null;
      }
   }

   /**
    * Decodes through the platform ImageDecoder, with a header listener that applies the requested
    * size and options. A source that decodes to any drawable other than AnimatedImageDrawable is
    * rejected with an IOException rather than returned as a still image.
    */
   public static Resource decodeAnimatedDrawable(ImageDecoder.Source source, int requestedWidth,
         int requestedHeight, Options requestOptions) throws IOException {
      Drawable baseDrawable = ImageDecoder.decodeDrawable(source,
            new DefaultOnHeaderDecodedListener(requestedWidth, requestedHeight, requestOptions));
      if (!(baseDrawable instanceof AnimatedImageDrawable)) {
         throw new IOException("Received unexpected drawable type for animated image, failing: " + baseDrawable);
      }
      return AnimatedResourceAccess.newResource((AnimatedImageDrawable) baseDrawable);
   }

   private void onPackageProgressTick(long current, long total, PkgDownloadStatus status) {
   }

   private void onPackageIdle() {
   }

   private void onPackageSizeUpdate(long current, long total) {
   }

   /**
    * Result code 0 posts the typeface to the callback through a LogFragment; any other code posts
    * a BottomBarUpdater carrying that code. Either way the callback runs on the handler's thread,
    * not the caller's.
    */
   public void dispatchMessageResult(Object result) {
      int code = FontAccess.resultCode(result);
      Handler handler = (Handler) this.second;
      MultiTypeAdapter callback = (MultiTypeAdapter) this.first;
      if (code == 0) {
         handler.post(new LogFragment(10, callback, FontAccess.typeface(result)));
      } else {
         handler.post(new BottomBarUpdater(code, 3, callback));
      }
   }

   /**
    * Appends value to the group for key. An unseen key gets a new entry linked directly before the
    * sentinel head, which is the least-recent end, so adding a value does not count as a use. A
    * key already present keeps its existing entry, and the caller's equal key is handed back
    * through offer(). A key may collect any number of values.
    */
   public void addToLruCache(Poolable key, Object value) {
      HashMap map = (HashMap) this.second;
      LinkedEntry entry = (LinkedEntry) map.get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         entry.next = entry;
         entry.prev = entry;
         LinkedEntry head = (LinkedEntry) this.first;
         entry.prev = head.prev;
         entry.next = head;
         head.prev = entry;
         entry.prev.next = entry;
         map.put(key, entry);
      } else {
         key.offer();
      }

      if (entry.values == null) {
         entry.values = new ArrayList<>();
      }

      entry.values.add(value);
   }

   public n_2 createFunctionDescriptor(Name name, String suffix) {
      Intrinsics.checkNotNullParameter(name, "name");
      String asString = name.asString();
      Intrinsics.checkNotNullExpressionValue(asString, "asString(...)");
      String signature = asString.concat(suffix);
      MemberSignature memberSignature = MemberSignature.Companion.fromMethodNameAndDesc(asString, suffix);
      return new n_2(this, memberSignature);
   }

   public void putMultiClassEntry(Class firstClass, Class secondClass, Class thirdClass, List list) {
      synchronized ((ArrayMap) this.second) {
         ((ArrayMap) this.second).put(new MultiClassKey(firstClass, secondClass, thirdClass), list);
      }
   }

   /**
    * Undoes acquireCrossProcessLock in reverse order: the lock in second is released before the
    * channel in first is closed. I/O failures are only logged.
    */
   public void releaseFileLock() {
      try {
         ((FileLock) this.second).release();
         ((FileChannel) this.first).close();
      } catch (IOException e) {
         Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
      }
   }

   /**
    * Walks backwards from the least-recent end and removes the last value of the first entry that
    * still has one. Empty entries met on the way are unlinked, removed from the index and their
    * keys offered back. Example: head, A with one value, B empty: B is dropped first, then A's
    * value is returned. Returns null once every entry is empty.
    */
   public Object pollLeastRecentlyUsed() {
      LinkedEntry head = (LinkedEntry) this.first;
      LinkedEntry last = head.prev;

      while (!last.equals(head)) {
         Object removed = null;
         ArrayList values = last.values;
         int size;
         if (values != null) {
            size = values.size();
         } else {
            size = 0;
         }

         if (size > 0) {
            removed = last.values.remove(size - 1);
         }

         if (removed != null) {
            return removed;
         }

         // Unlinks the empty entry and drops it from the map.
         LinkedEntry previous = last.prev;
         previous.next = last.next;
         last.next.prev = previous;
         ((HashMap) this.second).remove(last.key);
         ((Poolable) last.key).offer();
         // last.prev still points to the unlinked entry's old predecessor, so the walk carries on
         // correctly after the removal.
         last = last.prev;
      }

      return null;
   }

   /**
    * Marks key as most recently used by moving its entry directly behind the head, creating an
    * empty entry for an unseen key. It then removes and returns the newest value in that group, or
    * null if the group is empty. Together with pollLeastRecentlyUsed, groups that are requested
    * least often are drained first.
    */
   public Object getFromLruCache(Poolable key) {
      HashMap map = (HashMap) this.second;
      LinkedEntry entry = (LinkedEntry) map.get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         map.put(key, entry);
      } else {
         key.offer();
      }

      // Moves the entry right behind the head.
      LinkedEntry previous = entry.prev;
      previous.next = entry.next;
      entry.next.prev = previous;
      LinkedEntry head = (LinkedEntry) this.first;
      entry.prev = head;
      entry.next = head.next;
      entry.next.prev = entry;
      entry.prev.next = entry;

      ArrayList values = entry.values;
      int size;
      if (values != null) {
         size = values.size();
      } else {
         size = 0;
      }

      if (size > 0) {
         return entry.values.remove(size - 1);
      }
      return null;
   }

   /**
    * Clears the stored preferences while holding the holder's own lock, so this cannot interleave
    * with other users of that lock. apply() schedules the write asynchronously. The cached account
    * in second is then set to null so it is not handed out after the clear.
    */
   public synchronized void clearPreferences() {
      PreferenceHolder holder = (PreferenceHolder) this.first;
      ReentrantLock lock = holder.lock;
      lock.lock();
      try {
         holder.preferences.edit().clear().apply();
      } finally {
         lock.unlock();
      }
      this.second = null;
   }

   @Override
   public TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException {
      long inputPosition = input.getPosition();
      int searchLength = (int) Math.min(20000L, input.getLength() - inputPosition);
      ParsableByteArray packetBuffer = (ParsableByteArray) this.second;
      packetBuffer.reset(searchLength);
      input.peekFully(packetBuffer.getData(), 0, searchLength, false);
      int lastPackEndPosition = -1;
      // Sentinel value meaning no clock value has been read in this window yet; both return
      // branches test for it.
      long lastScrTimeUs = -9223372036854775807L;
      int lastScrPosition = -1;

      while (packetBuffer.bytesLeft() >= 4) {
         // 442 is the pack start code.
         if (PsReaderAccess.peekInt(packetBuffer.getPosition(), packetBuffer.getData()) != 442) {
            packetBuffer.skipBytes(1);
            continue;
         }
         packetBuffer.skipBytes(4);
         long scrValue = PsReaderAccess.readScrValue(packetBuffer);
         if (scrValue != -9223372036854775807L) {
            long scrTimeUs = ((TimestampAdjuster) this.first).adjustTsTimestamp(scrValue);
            if (scrTimeUs > targetTimestamp) {
               // Overshooting on the very first clock value means the target lies before this
               // window; otherwise the offset recorded just after the previous pack's clock value
               // is returned.
               return lastScrTimeUs == -9223372036854775807L
                     ? TimestampSearchResult.overestimatedResult(scrTimeUs, inputPosition)
                     : TimestampSearchResult.targetFoundResult(inputPosition + lastScrPosition);
            }
            if (100000L + scrTimeUs > targetTimestamp) {
               long packPosition = inputPosition + packetBuffer.getPosition();
               return TimestampSearchResult.targetFoundResult(packPosition);
            }
            lastScrPosition = packetBuffer.getPosition();
            lastScrTimeUs = scrTimeUs;
         }

         // Limit saved before the pack is skipped, so a truncated pack can move the position to
         // the end of the window.
         int limit = packetBuffer.limit();
         // Skips to the end of the current pack; on truncated data the position moves to the limit.
         keepPosition: {
            resetToLimit: {
               if (packetBuffer.bytesLeft() >= 10) {
                  packetBuffer.skipBytes(9);
                  // Only the low three bits of this byte give the stuffing length, so at most 7
                  // stuffing bytes are skipped.
                  int packStuffingLength = packetBuffer.readUnsignedByte() & 7;
                  if (packetBuffer.bytesLeft() >= packStuffingLength) {
                     packetBuffer.skipBytes(packStuffingLength);
                     if (packetBuffer.bytesLeft() >= 4) {
                        // 443 is the system header start code.
                        if (PsReaderAccess.peekInt(packetBuffer.getPosition(), packetBuffer.getData()) == 443) {
                           packetBuffer.skipBytes(4);
                           int systemHeaderLength = packetBuffer.readUnsignedShort();
                           if (packetBuffer.bytesLeft() < systemHeaderLength) {
                              break resetToLimit;
                           }
                           packetBuffer.skipBytes(systemHeaderLength);
                        }
                        while (true) {
                           if (packetBuffer.bytesLeft() < 4) {
                              break keepPosition;
                           }
                           int startCode = PsReaderAccess.peekInt(packetBuffer.getPosition(), packetBuffer.getData());
                           // Start codes 442 and 441, or any value whose top three bytes are not
                           // the 0x000001 prefix, end the run of packets that belong to this pack,
                           // leaving the position at the next pack.
                           if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                              break keepPosition;
                           }
                           packetBuffer.skipBytes(4);
                           if (packetBuffer.bytesLeft() < 2) {
                              break;
                           }
                           int pesPacketLength = packetBuffer.readUnsignedShort();
                           // Packet lengths are clamped to the buffer limit, so a length that runs
                           // past the window stops at the limit instead of overshooting it.
                           packetBuffer.setPosition(Math.min(packetBuffer.limit(), packetBuffer.getPosition() + pesPacketLength));
                        }
                     }
                  }
               }
            }
            packetBuffer.setPosition(limit);
         }
         lastPackEndPosition = packetBuffer.getPosition();
      }

      // If the window held a clock value but none reached the target, the result says the target
      // lies later and points past the last pack that was fully skipped; a window with no clock
      // value at all reports that no timestamp was found in range.
      return lastScrTimeUs != -9223372036854775807L
            ? TimestampSearchResult.underestimatedResult(lastScrTimeUs, inputPosition + lastPackEndPosition)
            : TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
   }

   @Override
   public void onSeekFinished() {
      // Swaps the search buffer for an empty array, so the last window's bytes are not kept
      // between seeks.
      byte[] emptyBytes = MediaUtil.EMPTY_BYTES;
      ParsableByteArray packetBuffer = (ParsableByteArray) this.second;
      packetBuffer.getClass();
      packetBuffer.reset(emptyBytes, emptyBytes.length);
   }

   @Override
   public void onLoadFailed(Exception e) {
      SourceGenerator generator = (SourceGenerator) this.second;
      LoadData request = (LoadData) this.first;
      LoadData current = generator.loadData;
      if (current != null && current == request) {
         generator.callback.onFetchFailed(generator.originalKey, e, request.fetcher, request.fetcher.getDataSource());
      }
   }

   @Override
   public Subtitle parseToLegacySubtitle(byte[] data, int offset, int length) {
      return SubtitleParser.super.parseToLegacySubtitle(data, offset, length);
   }

   @Override
   public void onDataReady(Object data) {
      SourceGenerator generator = (SourceGenerator) this.second;
      LoadData request = (LoadData) this.first;
      LoadData current = generator.loadData;
      if (current == null || current != request) {
         return;
      }

      DiskCacheStrategy policy = generator.helper.diskCachePolicy;
      if (data != null && policy.isDataCacheable(request.fetcher.getDataSource())) {
         generator.dataToCache = data;
         generator.callback.reschedule();
      } else {
         generator.callback.onFetchReady(request.sourceKey, data, request.fetcher, request.fetcher.getDataSource(),
               generator.originalKey);
      }
   }

   @Override
   public void onFinished(ArrayList permissions, boolean allGranted) {
      if (allGranted) {
         ((Function0) this.first).invoke();
      }
   }

   /**
    * Needs at least 9 bytes: two ints and one byte that identify the user data. These are consumed
    * even when they do not match. Only a match on all three values passes the payload to CeaUtil,
    * which writes into the outputs that initCaptionTracks stored in second.
    */
   public void parsePackHeader(long presentationTimeUs, ParsableByteArray reader) {
      if (reader.bytesLeft() < 9) {
         return;
      }
      int userDataStart = reader.readInt();
      int userIdentifier = reader.readInt();
      int userDataType = reader.readUnsignedByte();
      if (userDataStart == 434 && userIdentifier == 1195456820 && userDataType == 3) {
         CeaUtil.consume(presentationTimeUs, reader, (TrackOutput[]) this.second);
      }
   }

   /**
    * Creates one track per configured format and stores each one at the same index in second. A
    * format whose MIME type is neither CEA-608 nor CEA-708 makes checkState throw. The output
    * format copies only the selection flags, language, accessibility channel and initialization
    * data, uses the generator's current format id, and normalizes the MIME type.
    */
   public void initCaptionTracks(ExtractorOutput output, TrackIdGenerator trackIds) {
      for (int index = 0; index < ((TrackOutput[]) this.second).length; ++index) {
         trackIds.generateNewId();
         trackIds.getTrackId();
         TrackOutput trackOutput = output.track(trackIds.getTrackId(), 3);
         Format format = (Format) ((List) this.first).get(index);
         String mimeType = format.sampleMimeType;
         boolean isValidMime = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
         AssertUtils.checkState("Invalid closed caption MIME type provided: " + mimeType, isValidMime);
         Format.Builder builder = new Format.Builder();
         trackIds.getTrackId();
         builder.setId(trackIds.getFormatId());
         builder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType));
         builder.setSelectionFlags(format.selectionFlags);
         builder.setLanguage(format.language);
         builder.setAccessibilityChannel(format.accessibilityChannel);
         builder.setInitializationData(format.initializationData);
         trackOutput.format(builder.build());
         ((TrackOutput[]) this.second)[index] = trackOutput;
      }
   }

   @Override
   public void parse(byte[] webvttData, int dataOffset, int dataLength, OutputOptions output,
         Consumer selectionOutput) {
      ParsableByteArray webvttSubtitle = (ParsableByteArray) this.first;
      webvttSubtitle.reset(webvttData, dataOffset + dataLength);
      webvttSubtitle.setPosition(dataOffset);
      ArrayList definedStyles = new ArrayList<>();

      try {
         WebvttParserUtil.validateWebvttHeaderLine(webvttSubtitle);
      } catch (ParserException e) {
         // A bad header surfaces as an IllegalArgumentException that wraps the ParserException,
         // since this method declares no checked exception.
         throw new IllegalArgumentException(e);
      }

      // Skips the rest of the header block.
      while (!TextUtils.isEmpty(webvttSubtitle.readLine(Charsets.UTF_8))) {
      }

      ArrayList subtitles = new ArrayList<>();

      while (true) {
         int event = -1;
         int markNew = 0;
         while (event == -1) {
            markNew = webvttSubtitle.getPosition();
            String line = webvttSubtitle.readLine(Charsets.UTF_8);
            if (line == null) {
               event = 0;
            } else if ("STYLE".equals(line)) {
               event = 2;
            } else if (line.startsWith("NOTE")) {
               event = 1;
            } else {
               event = 3;
            }
         }
         webvttSubtitle.setPosition(markNew);

         if (event == 0) {
            LegacySubtitleUtil.toCuesWithTiming(WebvttAccess.newSubtitle(subtitles), output, selectionOutput);
            return;
         }

         // Comment blocks are skipped up to the next blank line and produce nothing.
         if (event == 1) {
            while (!TextUtils.isEmpty(webvttSubtitle.readLine(Charsets.UTF_8))) {
            }
            continue;
         }

         if (event == 2) {
            // Style blocks must come before every cue; once a cue has been collected, another
            // STYLE block aborts the whole parse.
            if (!subtitles.isEmpty()) {
               throw new IllegalArgumentException("A style block was found after the first cue.");
            }
            webvttSubtitle.readLine(Charsets.UTF_8);
            CssParser styleParser = (CssParser) this.second;
            StringBuilder stringBuilder = styleParser.stringBuilder;
            stringBuilder.setLength(0);
            // Reads ahead to the blank line to find where the block ends, then points the CSS
            // parser's own buffer at exactly the bytes between the STYLE line and that point.
            int position = webvttSubtitle.getPosition();
            while (!TextUtils.isEmpty(webvttSubtitle.readLine(Charsets.UTF_8))) {
            }
            byte[] byteArr = webvttSubtitle.getData();
            int endIdx = webvttSubtitle.getPosition();
            ParsableByteArray stringReader = styleParser.styleInput;
            stringReader.reset(byteArr, endIdx);
            stringReader.setPosition(position);

            ArrayList localDefinedStyles = new ArrayList<>();

            while (true) {
               CssParser.skipWhitespaceAndComments(stringReader);
               String selector;
               // Every rule must begin with ::cue. A bare ::cue followed by { gives the empty
               // selector, which matches all cues; ::cue( takes the text up to the first ')' and
               // trims it. Any other shape leaves the selector null, which ends rule parsing for
               // the rest of this block.
               if (stringReader.bytesLeft() >= 5 && "::cue".equals(stringReader.readString(5, Charsets.UTF_8))) {
                  int tokenStart = stringReader.getPosition();
                  String token = CssParser.parseNextToken(stringReader, stringBuilder);
                  if (token != null) {
                     if ("{".equals(token)) {
                        stringReader.setPosition(tokenStart);
                        selector = "";
                     } else {
                        if ("(".equals(token)) {
                           int scanPosition = stringReader.getPosition();
                           int scanLimit = stringReader.limit();
                           boolean closed = false;
                           while (scanPosition < scanLimit && !closed) {
                              closed = (char) stringReader.getData()[scanPosition] == ')';
                              scanPosition++;
                           }
                           selector = stringReader.readString(scanPosition - 1 - stringReader.getPosition(),
                                 Charsets.UTF_8).trim();
                        } else {
                           selector = null;
                        }
                        if (!")".equals(CssParser.parseNextToken(stringReader, stringBuilder))) {
                           selector = null;
                        }
                     }
                  } else {
                     selector = null;
                  }
               } else {
                  selector = null;
               }

               if (selector == null || !"{".equals(CssParser.parseNextToken(stringReader, stringBuilder))) {
                  break;
               }

               // Each new style starts with empty targets and -1 for the tri-state fields, meaning
               // not set, so only the properties named in the rule change anything.
               CssStyle definedStyle = new CssStyle();
               definedStyle.targetId = "";
               definedStyle.targetTag = "";
               definedStyle.targetClasses = Collections.emptySet();
               definedStyle.targetVoice = "";
               definedStyle.fontFamily = null;
               definedStyle.hasFontColor = false;
               definedStyle.hasBackgroundColor = false;
               definedStyle.linethrough = -1;
               definedStyle.underline = -1;
               definedStyle.bold = -1;
               definedStyle.italic = -1;
               definedStyle.fontSizeUnit = -1;
               definedStyle.rubyPosition = -1;
               definedStyle.combineUpright = false;
               if (!"".equals(selector)) {
                  // The part from the first character with code 91 onward is matched against
                  // VOICE_PATTERN to get the voice target and is then cut off before the tag, id
                  // and class split.
                  int voiceStart = selector.indexOf(91);
                  if (voiceStart != -1) {
                     Matcher voiceMatcher = CssParser.VOICE_PATTERN.matcher(selector.substring(voiceStart));
                     if (voiceMatcher.matches()) {
                        String voice = voiceMatcher.group(1);
                        voice.getClass();
                        definedStyle.targetVoice = voice;
                     }
                     selector = selector.substring(0, voiceStart);
                  }

                  // The limit of -1 keeps trailing empty strings. Example: c.yellow.bg gives tag c
                  // and classes yellow and bg, while c. would add an empty class.
                  String[] classDivision = selector.split("\\.", -1);
                  String tagAndId = classDivision[0];
                  int idStart = tagAndId.indexOf(35);
                  if (idStart != -1) {
                     definedStyle.targetTag = tagAndId.substring(0, idStart);
                     definedStyle.targetId = tagAndId.substring(idStart + 1);
                  } else {
                     definedStyle.targetTag = tagAndId;
                  }

                  if (classDivision.length > 1) {
                     int length = classDivision.length;
                     AssertUtils.checkArgument(length <= classDivision.length);
                     String[] classes = Arrays.copyOfRange(classDivision, 1, length);
                     definedStyle.targetClasses = new HashSet<>(Arrays.asList(classes));
                  }
               }

               boolean blockEnd = false;
               String token = null;
               // Reads declarations until } or end of input. A token that is neither is pushed
               // back and reparsed as a property name; a declaration without a name or without a
               // colon is skipped.
               while (!blockEnd) {
                  int tokenStart = stringReader.getPosition();
                  token = CssParser.parseNextToken(stringReader, stringBuilder);
                  blockEnd = token == null || "}".equals(token);
                  if (blockEnd) {
                     continue;
                  }

                  stringReader.setPosition(tokenStart);
                  CssParser.skipWhitespaceAndComments(stringReader);
                  String property = CssParser.parseIdentifier(stringReader, stringBuilder);
                  if ("".equals(property) || !":".equals(CssParser.parseNextToken(stringReader, stringBuilder))) {
                     continue;
                  }

                  CssParser.skipWhitespaceAndComments(stringReader);
                  StringBuilder value = new StringBuilder();
                  boolean valueEnd = false;
                  // Joins the value's tokens until ; or }, rewinding so the terminator is read
                  // again below.
                  while (!valueEnd) {
                     int valueStart = stringReader.getPosition();
                     String valueToken = CssParser.parseNextToken(stringReader, stringBuilder);
                     if (valueToken == null) {
                        break;
                     }
                     if (!"}".equals(valueToken) && !";".equals(valueToken)) {
                        value.append(valueToken);
                     } else {
                        stringReader.setPosition(valueStart);
                        valueEnd = true;
                     }
                  }

                  // A value that runs into the end of input is dropped.
                  String propertyValue = valueEnd ? value.toString() : null;
                  if (propertyValue == null || "".equals(propertyValue)) {
                     continue;
                  }

                  int propertyEnd = stringReader.getPosition();
                  String terminator = CssParser.parseNextToken(stringReader, stringBuilder);
                  // A value ended by ; consumes it; one ended by } is rewound so the declaration
                  // loop sees the brace and closes the rule; any other terminator drops the
                  // declaration.
                  if (!";".equals(terminator)) {
                     if (!"}".equals(terminator)) {
                        continue;
                     }
                     stringReader.setPosition(propertyEnd);
                  }

                  if ("color".equals(property)) {
                     definedStyle.fontColor = ColorParser.parseCssColor(propertyValue);
                     definedStyle.hasFontColor = true;
                  } else if ("background-color".equals(property)) {
                     definedStyle.backgroundColor = ColorParser.parseCssColor(propertyValue);
                     definedStyle.hasBackgroundColor = true;
                  } else if ("ruby-position".equals(property)) {
                     if ("over".equals(propertyValue)) {
                        definedStyle.rubyPosition = 1;
                     } else if ("under".equals(propertyValue)) {
                        definedStyle.rubyPosition = 2;
                     }
                  } else if ("text-combine-upright".equals(property)) {
                     // Any value starting with digits counts, as does all; every other value turns
                     // the flag off.
                     definedStyle.combineUpright = "all".equals(propertyValue) || propertyValue.startsWith("digits");
                  } else if ("text-decoration".equals(property)) {
                     if ("underline".equals(propertyValue)) {
                        definedStyle.underline = 1;
                     }
                  } else if ("font-family".equals(property)) {
                     definedStyle.fontFamily = Ascii.toLowerCase(propertyValue);
                  } else if ("font-weight".equals(property)) {
                     if ("bold".equals(propertyValue)) {
                        definedStyle.bold = 1;
                     }
                  } else if ("font-style".equals(property)) {
                     if ("italic".equals(propertyValue)) {
                        definedStyle.italic = 1;
                     }
                  } else if ("font-size".equals(property)) {
                     String fontSize = Ascii.toLowerCase(propertyValue);
                     // The value is lower-cased before matching. Group 2 is read as the unit and
                     // group 1 as the number, so 120% yields unit code 3 and size 120.0. A value
                     // that does not match is logged and ignored.
                     Matcher fontSizeMatcher = CssParser.FONT_SIZE_PATTERN.matcher(fontSize);
                     if (!fontSizeMatcher.matches()) {
                        AssertUtils.logWarning("WebvttCssParser", "Invalid font-size: '" + propertyValue + "'.");
                        continue;
                     }
                     String unit = fontSizeMatcher.group(2);
                     unit.getClass();
                     switch (unit) {
                        case "%":
                           definedStyle.fontSizeUnit = 3;
                           break;
                        case "em":
                           definedStyle.fontSizeUnit = 2;
                           break;
                        case "px":
                           definedStyle.fontSizeUnit = 1;
                           break;
                        default:
                           throw new IllegalStateException();
                     }
                     String size = fontSizeMatcher.group(1);
                     size.getClass();
                     definedStyle.fontSize = Float.parseFloat(size);
                  }
               }

               // A rule is kept only if its block closed with }; a block cut off by end of input
               // is discarded.
               if ("}".equals(token)) {
                  localDefinedStyles.add(definedStyle);
               }
            }

            definedStyles.addAll(localDefinedStyles);
            continue;
         }

         if (event == 3) {
            Pattern cueHeaderPattern = CueParser.CUE_HEADER_PATTERN;
            Charset charset = Charsets.UTF_8;
            // A cue's first line is either its timing header or an identifier followed by the
            // header. If neither that line nor the next matches, both lines are consumed and no
            // cue is added.
            String firstLine = webvttSubtitle.readLine(charset);
            WebvttCueInfo cueInfo;
            if (firstLine == null) {
               cueInfo = null;
            } else {
               Matcher cueHeaderMatcher = cueHeaderPattern.matcher(firstLine);
               if (cueHeaderMatcher.matches()) {
                  cueInfo = CueParser.parseCue(null, cueHeaderMatcher, webvttSubtitle, definedStyles);
               } else {
                  // The first line may be a cue identifier followed by the header line.
                  cueInfo = null;
                  String secondLine = webvttSubtitle.readLine(charset);
                  if (secondLine != null) {
                     Matcher secondMatcher = cueHeaderPattern.matcher(secondLine);
                     if (secondMatcher.matches()) {
                        cueInfo = CueParser.parseCue(firstLine.trim(), secondMatcher, webvttSubtitle, definedStyles);
                     }
                  }
               }
            }

            if (cueInfo != null) {
               subtitles.add(cueInfo);
            }
         }
      }
   }

   /**
    * Only kind 19 acts. If its stage is still alive, it reports a string resource through the
    * stage handler and starts a new checkoutGamePkg LogEntry in first. onDownloadFailure and
    * dispatchSuccess later fill in and upload that entry.
    */
   public void onDownloadStart() {
      switch (this.kind) {
         case 19: {
            LogUtils.file("SudGameLoadingStageLoadPackage", "PackageDownloadListener.onDownloadStart");
            SudLogger.d(LoadPackageStage.TAG, "PackageDownloadListener.onDownloadStart");
            LoadPackageStage stage = (LoadPackageStage) this.second;
            if (!stage.destroyed) {
               String message = stage.context.getString(2131886912);
               stage.handler.onInstallError(message);
               this.first = new LogEntry("checkoutGamePkg");
            }
            return;
         }
         default:
            return;
      }
   }

   /**
    * Routes the update to the loader for engine 1 or engine 5; any other code is ignored.
    */
   public void dispatchUpdate(int code, long now, String info, JobInfo jobType) {
      EngineLoader loader;
      if (1 == code) {
         loader = (EngineOneLoader) this.first;
      } else {
         if (5 != code) {
            return;
         }
         loader = (EngineFiveLoader) this.second;
      }
      loader.dispatch(code, now, info, jobType);
   }

   /**
    * For kind 19 on a live stage, this shows an error text, reports loading failure, and fills the
    * LogEntry from onDownloadStart with engine, package type 2, code, message and attempt count
    * before posting the upload to the UI thread. Any other kind notifies the preload group and
    * reports the LogEntry in first, which has no null check on this path and must be set
    * beforehand.
    */
   public void onDownloadFailure(int code, String message, HttpLogger log) {
      switch (this.kind) {
         case 19: {
            SudLogger.e(LoadPackageStage.TAG, "PackageDownloadListener.onFailure:" + message);
            LoadPackageStage stage = (LoadPackageStage) this.second;
            if (!stage.destroyed) {
               String content = stage.context.getString(2131886910);
               MultiTypeHandler handler = stage.handler;
               handler.onInstallError(content);
               handler.onLoadingFailed(3, code, message);
               LogEntry entry = (LogEntry) this.first;
               if (entry != null) {
                  GameInfo gameInfo = stage.gameInfo;
                  if (gameInfo != null) {
                     entry.putParam(gameInfo.engine, "engine");
                  }
                  entry.putParam(2, "package_type");
                  entry.code = code;
                  if (message != null) {
                     entry.message = message;
                  }
                  entry.detail = String.valueOf(stage.attempts);
                  entry.httpLogger = log;
                  String reportTag = LogReporter.TAG;
                  String eventName = entry.eventName;
                  int entryCode = entry.code;
                  String text = entry.toString();
                  ThreadUtils.postUITask(new LogUploadTask(text, eventName, entryCode, 4));
               }
            }
            return;
         }
         default: {
            ((PreloadListenerGroup) this.second).notifyFailure(code, message);
            LogEntry entry = (LogEntry) this.first;
            entry.code = code;
            if (message != null) {
               entry.message = message;
            }
            entry.httpLogger = log;
            LogReporter.report(entry);
            return;
         }
      }
   }

   /**
    * For kind 19 only, progress is passed to the loading view as stage 3, and only while the stage
    * is alive and a progress listener is attached.
    */
   public void onDownloadProgress(long current, long total) {
      switch (this.kind) {
         case 19: {
            SudLogger.v(LoadPackageStage.TAG, "PackageDownloadListener.onDownloadProgress " + current + "/" + total);
            LoadPackageStage stage = (LoadPackageStage) this.second;
            if (!stage.destroyed) {
               ProgressListener listener = ((LoadingController) stage.handler.target).progressListener;
               if (listener != null) {
                  ((LoadingView) listener).updateProgress(3, current, total);
               }
            }
            return;
         }
         default:
            return;
      }
   }

   @Override
   public void onComplete(Task task) {
      TaskTracker tracker = (TaskTracker) this.first;
      TaskCompletionSource source = (TaskCompletionSource) this.second;
      synchronized (tracker.lock) {
         tracker.pendingSources.remove(source);
      }
   }

   @Override
   public void onError(int code, String desc) {
      switch (this.kind) {
         case 2:
            Intrinsics.checkNotNullParameter(desc, "desc");
            ((Continuation) this.second).resumeWith(null);
            return;
         case 24: {
            Intrinsics.checkNotNullParameter(desc, "desc");
            ApiClient client = UserApi.INSTANCE;
            RoomApi roomApi = RoomApi.INSTANCE;
            ConversationInfo conversation = (ConversationInfo) this.first;
            String id = conversation.getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
            client.executeAsync(roomApi.getGroupRole(id),
                  new ConversationRoleCallback((GroupChatManager) this.second, conversation, 0));
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(desc, "desc");
            Logger2.log(StringBuilderUtils.wrap(code, "sendGroupTipsMessage error , code : ", " desc : ",
                  ErrorMessageConverter.convertIMError(code, desc)));
            ResultCallback callback = (ResultCallback) this.first;
            if (callback != null) {
               callback.onFailure(new Exception(desc + code));
            }
            return;
         }
      }
   }

   @Override
   public void onProgress(int progress) {
   }

   @Override
   public void onSuccess(Object result) {
      switch (this.kind) {
         // Replaces the fragment's users with the fetched profiles and resumes the coroutine with
         // that same list. Each user id is parsed as an int, so a non-numeric id throws a
         // NumberFormatException. When data is null the list is left cleared and resumed empty.
         case 2: {
            List data = (List) result;
            UserSelectFragment fragment = (UserSelectFragment) this.first;
            fragment.users.clear();
            ArrayList users = fragment.users;
            if (data != null) {
               Iterable infos = (Iterable) data;
               ArrayList tmpData = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(infos, 10));
               Iterator iterator = infos.iterator();
               while (iterator.hasNext()) {
                  V2TIMUserInfo info = (V2TIMUserFullInfo) iterator.next();
                  String faceUrl = info.getFaceUrl();
                  String userID = info.getUserID();
                  Intrinsics.checkNotNullExpressionValue(userID, "getUserID(...)");
                  int userId = Integer.parseInt(userID);
                  String nickName = info.getNickName();
                  tmpData.add(new UserBean(null, faceUrl, null, nickName, 0, userId, 0, null, null, 0L, 0L, 0,
                        false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null,
                        null, null, null, null, 0, null, 0, 0, -43, 15, null));
               }
               LoginUserBean loginUser = (LoginUserBean) fragment.loginUser.getValue();
               // The login user must already be set. It is taken out of the fetched users (beans
               // are equal by user id): the picker offers the user's friends, not the user.
               Intrinsics.checkNotNull(loginUser);
               int id = loginUser.getId();
               users.addAll(CollectionsKt.minus(tmpData,
                     CollectionsKt.listOf(new UserBean(null, null, null, null, 0, id, 0, null, null, 0L, 0L, 0, false,
                           false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null,
                           null, null, 0, null, 0, 0, -33, 15, null))));
            }
            ((Continuation) this.second).resumeWith(users);
            return;
         }
         case 24: {
            // Marks the conversation as a family group when the result has a non-empty
            // family_group, or when it lacks one but the session cache says the conversation
            // belongs to a tribe group. Any exception is captured as a failure result and only
            // logged.
            Map map = (Map) result;
            ConversationInfo conversation = (ConversationInfo) this.first;
            Object outcome;
            try {
               String familyGroup = map != null ? (String) map.get("family_group") : null;
               markFamilyGroup: {
                  if (familyGroup == null || familyGroup.length() == 0) {
                     String cacheKey = ChatSession.currentGroupId;
                     ChatSession cache = AppServiceLocator.getInstance();
                     String id = conversation.getId();
                     Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                     if (!cache.isInTribeGroup(id)) {
                        break markFamilyGroup;
                     }
                  }
                  String id = conversation.getId();
                  Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                  GroupChatManager.setFamilyGroup(id, true, true, null);
               }
               outcome = Unit.INSTANCE;
            } catch (Throwable e) {
               outcome = ResultKt.createFailure(e);
            }
            Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (failure != null) {
               Logger2.logError(failure.getLocalizedMessage());
            }
            return;
         }
         default: {
            // Logs success and passes the string from second to the callback, if any; the message
            // object itself is used only for the non-null check.
            Intrinsics.checkNotNullParameter((V2TIMMessage) result, "v2TIMMessage");
            Logger2.log("sendGroupTipsMessage onSuccess");
            ResultCallback callback = (ResultCallback) this.first;
            if (callback != null) {
               callback.onSuccess((String) this.second);
            }
            return;
         }
      }
   }

   @Override
   public void onDenied(ArrayList permissions) {
      Function0 callback = (Function0) this.second;
      if (callback != null) {
         callback.invoke();
      }
   }

   /**
    * Kind 19 does nothing with package progress; every other kind forwards it to the preload
    * group.
    */
   public void onPackageProgress(long current, long total, PkgDownloadStatus status) {
      switch (this.kind) {
         case 19:
            break;
         default:
            ((PreloadListenerGroup) this.second).notifyProgress(current, total, status);
            break;
      }
   }

   /**
    * For kind 19 on a live stage, this records the downloaded game path, attaches the adapter to
    * the loader matching the game's engine (1 or 5, with no attach for others), and uploads the
    * LogEntry with code 0 and message success. Any other kind tells each preload listener that the
    * game succeeded, finishes the group and reports the entry in first.
    */
   public void dispatchSuccess(String gamePath, HttpLogger log) {
      switch (this.kind) {
         case 19: {
            SudLogger.v(LoadPackageStage.TAG, "PackageDownloadListener.onSuccess");
            LoadPackageStage stage = (LoadPackageStage) this.second;
            if (!stage.destroyed) {
               String message = stage.context.getString(2131886911);
               stage.handler.onInstallError(message);
               GameInfo gameInfo = stage.gameInfo;
               gameInfo.gamePath = gamePath;
               int engine = gameInfo.engine;
               PermissionCallback loaders = stage.loader;
               MultiTypeAdapter adapter = stage.adapter;
               EngineLoader engineLoader;
               if (1 == engine) {
                  engineLoader = (EngineOneLoader) loaders.first;
                  engineLoader.attach(adapter);
               } else if (5 == engine) {
                  engineLoader = (EngineFiveLoader) loaders.second;
                  engineLoader.attach(adapter);
               }
               LogEntry entry = (LogEntry) this.first;
               if (entry != null) {
                  GameInfo info = stage.gameInfo;
                  if (info != null) {
                     entry.putParam(info.engine, "engine");
                  }
                  entry.putParam(2, "package_type");
                  entry.code = 0;
                  entry.message = "success";
                  entry.detail = String.valueOf(stage.attempts);
                  entry.httpLogger = log;
                  String reportTag = LogReporter.TAG;
                  String eventName = entry.eventName;
                  int entryCode = entry.code;
                  String text = entry.toString();
                  ThreadUtils.postUITask(new LogUploadTask(text, eventName, entryCode, 4));
               }
            }
            return;
         }
         default: {
            PreloadListenerGroup group = (PreloadListenerGroup) this.second;
            for (ISudListenerPreloadMGPkg listener : (ArrayList<ISudListenerPreloadMGPkg>) group.listeners) {
               listener.onPreloadSuccess(group.gameId);
            }
            group.finish();
            LogEntry entry = (LogEntry) this.first;
            entry.code = 0;
            entry.message = "success";
            entry.httpLogger = log;
            LogReporter.report(entry);
            return;
         }
      }
   }

   @Override
   public void reset() {
   }

   @Override
   public String toString() {
      // Kind 1 prints the variable's nine goal strengths in brackets before the variable, or just
      // [ ] null when there is no variable. Kind 13 lists each group from most to least recently
      // used with its value count: entries A with 2 values and B with none give GroupedLinkedMap(
      // {A:2}, {B:0} ). Other kinds use the default form.
      switch (this.kind) {
         case 1: {
            SolverVariable variable = (SolverVariable) this.first;
            String text = "[ ";
            if (variable != null) {
               for (int index = 0; index < 9; index++) {
                  text = SolverStrings.builderOf(text).append(SolverAccess.goalStrengths((SolverVariable) this.first)[index])
                        .append(" ").toString();
               }
            }
            return SolverStrings.joined(text, "] ").append((SolverVariable) this.first).toString();
         }
         case 13: {
            StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
            LinkedEntry head = (LinkedEntry) this.first;
            LinkedEntry current = head.next;
            boolean hadAtLeastOneItem = false;
            while (!current.equals(head)) {
               builder.append('{');
               builder.append(current.key);
               builder.append(':');
               ArrayList values = current.values;
               builder.append(values != null ? values.size() : 0);
               builder.append("}, ");
               current = current.next;
               hadAtLeastOneItem = true;
            }
            if (hadAtLeastOneItem) {
               // Removes the comma and space left after the last group; an empty map keeps only
               // the opening and closing text.
               builder.delete(builder.length() - 2, builder.length());
            }
            return builder.append(" )").toString();
         }
         default:
            return super.toString();
      }
   }

   @Override
   public int getCueReplacementBehavior() {
      return 1;
   }

   /**
    * Lets block fill a SignatureBuilder, then turns its parameter and return type pairs into a
    * JVM-style descriptor. A return type longer than one character is wrapped as L...; so
    * java/lang/Object becomes Ljava/lang/Object;, while V stays as it is. The key is the internal
    * name, a dot and that descriptor, and it maps to the return qualifiers, the per-parameter
    * qualifiers in order, and errorsSince. A repeated key replaces the earlier entry.
    */
   public void addFunction(String functionName, String descriptor, Function1 block) {
      Map signatures = (LinkedHashMap) ((SignatureTable) this.second).signatures;
      SignatureBuilder builder = new SignatureBuilder(this, functionName, descriptor);
      block.invoke(builder);
      ArrayList parameters = builder.parameters;
      ArrayList parameterTypes = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(parameters, 10));
      for (Pair2 parameter : (ArrayList<Pair2>) parameters) {
         parameterTypes.add((String) parameter.first);
      }
      String returnType = (String) builder.returnType.first;
      String name = builder.functionName;
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(returnType, "ret");
      String jvmDescriptor = new StringBuilder().append(name).append('(')
            .append(CollectionUtils.joinToString(parameterTypes, "", null, null, DescriptorTransform.INSTANCE, 30))
            .append(')').append(returnType.length() > 1 ? "L" + returnType + ";" : returnType).toString();
      String internalName = (String) this.first;
      Intrinsics.checkNotNullParameter(internalName, "internalName");
      Intrinsics.checkNotNullParameter(jvmDescriptor, "jvmDescriptor");
      String signature = internalName + "." + jvmDescriptor;
      TypeEnhancementInfo returnQualifiers = (TypeEnhancementInfo) builder.returnType.second;
      ArrayList parameterQualifiers = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(parameters, 10));
      for (Pair2 parameter : (ArrayList<Pair2>) parameters) {
         parameterQualifiers.add((TypeEnhancementInfo) parameter.second);
      }
      signatures.put(signature, new PredefinedFunctionEnhancementInfo(returnQualifiers, parameterQualifiers, builder.errorsSince));
   }

   /**
    * While the missing flag is clear, the constructor is looked up again on every call under the
    * flag's lock. The first ClassNotFoundException sets the flag, and from then on null is
    * returned without trying again. Any other lookup error throws a RuntimeException.
    * Instantiation happens outside the lock, and its failures become IllegalStateException.
    */
   public Extractor createExtractor(Object... args) {
      AtomicBoolean extensionMissing = (AtomicBoolean) this.second;
      Constructor constructor = null;
      synchronized (extensionMissing) {
         if (!((AtomicBoolean) this.second).get()) {
            try {
               constructor = ((DispatchAdapter) this.first).loadExtractorConstructor();
            } catch (ClassNotFoundException e) {
               ((AtomicBoolean) this.second).set(true);
            } catch (Exception e) {
               throw new RuntimeException("Error instantiating extension", e);
            }
         }
      }

      if (constructor == null) {
         return null;
      }
      try {
         return (Extractor) constructor.newInstance(args);
      } catch (Exception e) {
         throw new IllegalStateException("Unexpected error creating extractor", e);
      }
   }
}
