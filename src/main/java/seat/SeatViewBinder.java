package seat;

import java.util.List;

/**
 * Value built by app.home.LazyValueFactory kind 21 (from no data); nothing in the tree reads that
 * lazy value, so it carries only the data it was given.
 */
public final class SeatViewBinder {
    public final List<?> data;

    public SeatViewBinder(List<?> data) {
        this.data = data;
    }
}
