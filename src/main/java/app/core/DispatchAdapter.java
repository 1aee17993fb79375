/*
 * Packs many small callbacks into one class. The constructor stores a variant number, and each
 * interface method switches on it to pick a behaviour, so one instance per variant can act as a
 * mapper, listener, component factory, reflection loader or message callback. Any number a method
 * does not list falls to that method's default branch. Most branches cast their Object argument to
 * the type that branch expects, so any other type raises ClassCastException. Instances hold no
 * mutable state.
 */
package app.core;

import pages.RankingPageFragment;

import util.Logger2;

import common.ListUtils;
import common.GiftRewardDialog;

import media.ReleasableHolder;
import media.OrderPresenter;

import screens.StateListener;
import screens.StateSource;
import screens.AboutFragment;

import androidx.media3.extractor.Extractor;

import android.content.Context;
import android.view.View;

import app.indexing.LinkClickListener;

import anim.player.ImageCompressor;

import callbacks.Callback;

import com.google.firebase.components.ComponentFactory;

import app.async.ValueConsumer;

import com.google.firebase.components.ComponentContainer;

import deferred.ProviderHandler;
import deferred.ProviderSource;

import encoding.MessageEncoder;

import loaders.ConstructorLoader;

import mapping.Mapper;

import pairs.ValuePair;

import platform.InstallerNameProvider;

import reporting.ReportEvent;

import kotlin.jvm.internal.Intrinsics;

import text.CharsetConstants;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsAccess.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.viewholder.TextMessageHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ScheduledExecutorService;

public final class DispatchAdapter implements Mapper, InstallerNameProvider, ValueConsumer, AboutFragment, ComponentFactory, Continuation, Callback, ConstructorLoader, V2TIMCompleteCallback, LinkClickListener, TransferStateListener, ProviderHandler {
    /**
     * Picks the branch in every switch below and is fixed at construction, so an instance never
     * changes behaviour.
     */
    public final int variant;

    public DispatchAdapter(int variant) {
        this.variant = variant;
    }

    @Override // deferred.ProviderHandler
    public final void handle(ProviderSource provider) {
    }

    @Override // platform.InstallerNameProvider
    public final String getInstallerName(Context context) {
        // The package manager may return null here, for example when no installer is recorded.
        String installerName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Null becomes an empty string, and spaces and slashes become underscores: "my store/app"
        // gives "my_store_app".
        return installerName != null ? installerName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The task is ignored; only variant 16 yields 403, and every other variant yields -1.
        switch (this.variant) {
            case 16:
                return 403;
            default:
                return -1;
        }
    }

    @Override // consumers.ValueConsumer
    public final void accept(Object obj) {
        ((ReleasableHolder) obj).resource.release();
    }

    @Override // mapping.Mapper
    public final Object apply(Object obj) {
        // Variants 1, 2, 4, 6 and 7 have their own cases, and the default serves all others even
        // though it is written before case 4.
        switch (this.variant) {
            case 1:
                // Names the class of the underlying implementation, not the class of the wrapping
                // extractor.
                return ((Extractor) obj).getUnderlyingImplementation().getClass().getSimpleName();
            case 2:
                // Passes the snapshot entries to GiftRewardDialog.map together with a fresh
                // variant-4 adapter, whose apply returns a RankingPageFragment's label, and turns
                // the result into a list with ListUtils.toList.
                return ListUtils.toList(GiftRewardDialog.map(((OrderPresenter) obj).getSnapshot().entries, new DispatchAdapter(4)));
            default:
                ReportEvent event = (ReportEvent) obj;
                // Calling getClass on a null event throws NullPointerException before any encoding
                // starts; the same check is done on the encoder below.
                event.getClass();
                MessageEncoder encoder = com.google.firebase.messaging.k_2.a;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException is swallowed, so whatever bytes were written before it
                    // (possibly none) are returned.
                    encoder.encode(event, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            case 4:
                return ((RankingPageFragment) obj).label;
            case 6:
                return ((ValuePair) obj).first;
            case 7:
                return ((ValuePair) obj).second;
        }
    }

    @Override // screens.AboutFragment
    public final void notifyListener(StateListener listener, StateSource source, boolean flag) {
        // The flag is not read; variants 8, 9 and 10 forward the source, while 11 and the default
        // call methods without it.
        switch (this.variant) {
            case 8:
                listener.onStarted(source);
                return;
            case 9:
                listener.onEnded(source);
                return;
            case 10:
                listener.onCancelled(source);
                return;
            case 11:
                listener.onPaused();
                return;
            default:
                listener.onResumed();
                return;
        }
    }

    public final Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Class loadClass;
        Class loadClass2;
        Class loadClass3;
        Constructor<? extends Extractor> constructor;
        Constructor constructor2 = null;
        switch (this.variant) {
            case 14:
                loadClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
                // Boolean.TRUE.equals treats a false or null result as unavailable, and then null
                // is returned, so callers of variant 14 must handle null.
                if (Boolean.TRUE.equals(loadClass.getMethod("isAvailable", null).invoke(null, null))) {
                    loadClass2 = Class.forName("androidx.media3.decoder.flac.FlacExtractor");
                    // Looks up the constructor that takes a single int.
                    constructor2 = loadClass2.asSubclass(Extractor.class).getConstructor(Integer.TYPE);
                }
                return constructor2;
            default:
                // Every variant other than 14 asks for the no-argument constructor; if the class
                // is absent, ClassNotFoundException reaches the caller.
                loadClass3 = Class.forName("androidx.media3.decoder.midi.MidiExtractor");
                constructor = loadClass3.asSubclass(Extractor.class).getConstructor(null);
                constructor2 = constructor;
                return constructor2;
        }
    }

    @Override // components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        ScheduledExecutorService scheduledExecutorService;
        // Variants 13 and 19 delegate to the registrars with the container. Variants 27, 28 and
        // the default ignore the container and take a value from a different ExecutorsRegistrar
        // field.
        switch (this.variant) {
            case 13:
                return AbtRegistrar.a(componentContainer);
            case 19:
                return FirebaseMessagingRegistrar.a(componentContainer);
            case 27:
                scheduledExecutorService = (ScheduledExecutorService) ExecutorsRegistrar.a.get();
                return scheduledExecutorService;
            case 28:
                scheduledExecutorService = (ScheduledExecutorService) ExecutorsRegistrar.c.get();
                return scheduledExecutorService;
            default:
                scheduledExecutorService = (ScheduledExecutorService) ExecutorsRegistrar.b.get();
                return scheduledExecutorService;
        }
    }

    @Override // app.indexing.LinkClickListener
    public final void onLinkClick(View view, String str) {
        TextMessageHolder.d(view, str);
    }

    @Override // com.tencent.cos.xml.transfer.TransferStateListener
    public final void onStateChanged(TransferState transferState) {
        CosXmlSimpleService service = ImageCompressor.cosService;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCompleteCallback
    public final void onComplete(final int code, final String desc, final Object obj) {
        // The cast happens before the switch, so every variant needs a V2TIMMessage.
        V2TIMMessage message = (V2TIMMessage) obj;
        switch (this.variant) {
            case 21:
                ChatView.i(code, desc, message);
                return;
            // The default branch and variant 25 do the same thing. They read the custom element's
            // bytes, throw NullPointerException if those bytes are null, decode them with
            // CharsetConstants.DEFAULT and log them with a prefix. Code and desc are used only by
            // variant 21.
            default:
                byte[] defaultData = message.getCustomElem().getData();
                Intrinsics.checkNotNullExpressionValue(defaultData, "getData(...)");
                Logger2.log("modifyMessage:".concat(new String(defaultData, CharsetConstants.DEFAULT)));
                return;
            case 25:
                byte[] data = message.getCustomElem().getData();
                Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
                Logger2.log("modifyMessage:".concat(new String(data, CharsetConstants.DEFAULT)));
                return;
        }
    }
}
