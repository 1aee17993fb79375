// Stand-in for an R8-renamed library class that could not be identified (not the app's app.ktv.OrderPresenter):
// app.core.DispatchAdapter variant 2 maps the entries of its snapshot to their labels. Shape only.
package media;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter {
    public Snapshot snapshot = new Snapshot(new ArrayList());

    public Snapshot getSnapshot() {
        return snapshot;
    }

    public static class Snapshot {
        public final List entries;

        public Snapshot(List entries) {
            this.entries = entries;
        }
    }
}
