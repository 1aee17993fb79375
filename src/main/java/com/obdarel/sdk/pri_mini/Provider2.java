/*
 * Gives an InfoResult for a context and has a dispose step that takes the same context.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;

import info.InfoResult;

public interface Provider2 {

    InfoResult getInfo(Context context);

    void dispose(Context context);
}
