package events;

import java.util.LinkedHashSet;
import java.util.concurrent.Executors;

import app.chat.ChatSession;
import app.chat.LocaleManager;
import app.chat.LoginManager;
import app.chat.PushMessageFormatter;
import app.chat.VideoDownloadManager;
import common.ObjectCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Several no-argument lambdas in one class; kind picks which one runs. Most build the value of a
 * lazy field: 2 the shared ChatSession, 3 the system accounts (ChatSession.blockedUids, the IM
 * account "administrator" that sends the server's commands), 4 the super admins
 * (ChatSession.onlineUids, none known to the client), 5 the cache store, 7 PushMessageFormatter,
 * 8 LocaleManager, 9 LoginManager, 10 VideoDownloadManager, 23 an IO coroutine scope, 24 the
 * animation download executor. 26, 27 and 29 are callbacks that have nothing to do (a dismissed
 * picker or query, the square group joined, a purchase consumed).
 */
public final class EventMessage implements Function0 {
    public final int kind;

    public EventMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                return new ChatSession();
            case 3: {
                LinkedHashSet<String> systemAccounts = new LinkedHashSet<>();
                systemAccounts.add("administrator");
                return systemAccounts;
            }
            case 4:
                return new LinkedHashSet<String>();
            case 5:
                return ObjectCache.getInstance();
            case 7:
                return new PushMessageFormatter();
            case 8:
                return new LocaleManager();
            case 9:
                return new LoginManager();
            case 10:
                return new VideoDownloadManager();
            case 23:
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            case 24:
                return Executors.newCachedThreadPool();
            default:
                return Unit.INSTANCE;
        }
    }
}
