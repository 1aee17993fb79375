package app.chat;

import java.util.ArrayList;

/**
 * Receives a list result in one call.
 */
public interface ListCallback {
    void onResult(ArrayList arrayList);
}
