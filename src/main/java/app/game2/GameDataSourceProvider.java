/*
 * Exposes the host store's data as a publisher tied to the scope passed in at construction. data()
 * combines the scope's context with a dispatcher and builds a publisher over the store's data in
 * that context. c() and dispose() derive their results from the same scope context. All three
 * methods therefore depend on the scope given to the constructor, and they read its context again
 * on every call.
 */
package app.game2;

import Ac.f_2;

import Pa.k_2;

import g0.i_2;

import app.preferences.flow.d_2;

import tc.B_2;
import tc.C_2;
import tc.D0_2;
import tc.K_2;

import yc.e_2;

public final class GameDataSourceProvider implements qa.b_2 {
    public final i_2 host;

    public final B_2 dataSourceHolder;

    // Publishes the store's data on the scope's context combined with the dispatcher.
    public final pa.a_2 data() {
        wc.b_2 data = this.host.getData();
        k_2 scopeContext = this.dataSourceHolder.c();
        int staticInit = f_2.a;
        D0_2 dispatcher = K_2.b;
        k_2 publisherContext = Z3.a_2.x(dispatcher, scopeContext);
        t2.i_2 publisher = new t2.i_2(2, data, publisherContext);
        int flowableInit = pa.a_2.b;
        // A publisher that already has the return type is returned as it is; any other publisher
        // is wrapped, so callers always get the expected type without a second layer of wrapping.
        return (Object) publisher instanceof pa.a_2 ? (pa.a_2) (Object) publisher : new xa.b_2(publisher);
    }

    @Override
    public final boolean c() {
        return C_2.p(this.dataSourceHolder.c()).a();
    }

    @Override
    public final void dispose() {
        C_2.i(C_2.p(this.dataSourceHolder.c()));
    }

    /**
     * Only stores the two references; nothing is read from the scope until one of the methods
     * runs.
     */
    public GameDataSourceProvider(d_2 dataStore, e_2 scope) {
        this.dataSourceHolder = scope;
        this.host = dataStore;
    }
}
