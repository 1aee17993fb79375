package touch;

/** What a touch on the danmaku view found: the track (base.BaseLayer) the touched item runs on. */
public interface TouchResult {
}
