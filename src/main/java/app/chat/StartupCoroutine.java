package app.chat;

/**
 * Startup coroutine that starts every data load the cache needs in one pass.
 */
public final class StartupCoroutine extends Ra.j_2 implements Ya.c_2 {
    public final AppDataCache manager;

    public StartupCoroutine(AppDataCache manager, Pa.f_2 continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new StartupCoroutine(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartupCoroutine coroutine = (StartupCoroutine) create((tc.B_2) obj, (Pa.f_2) obj2);
        La.q_2 unit = La.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure before any loading begins.
        fb.e_2.F(obj);
        AppDataCache appDataCache = this.manager;
        appDataCache.loadFriendList();
        appDataCache.loadMyTribes();
        appDataCache.resetAndReloadTribes();
        appDataCache.resetAndReloadGifts();
        appDataCache.resetAndReloadPageTwo();
        La.e_2 lazyInstance = LoginManager.lazyInstance;
        Xc.e_2.l().getClass();
        // The list is reset to page 1 and cleared before loading, and only when logged in.
        if (LoginManager.isLoggedIn()) {
            appDataCache.listPage = 1;
            appDataCache.listItems.clear();
            appDataCache.loadListPage();
        }
        appDataCache.loadGameList();
        Xc.e_2.l().getClass();
        // The login state is checked again here rather than reused from the earlier check.
        if (LoginManager.isLoggedIn()) {
            a5.f_2.c.f(a5.b_2.c.m(), new DataLoadTask(appDataCache, 13));
        }
        e5.y_2 animPlayer = e5.y_2.a;
        String groupId = AppDataCache.currentGroupId;
        // Requests the gift box animation at the end of startup.
        e5.y_2.d("https://media.example/gift/box.mp4");
        return La.q_2.a;
    }
}
