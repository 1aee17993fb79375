package net.ellazo;

import java.util.HashMap;
import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Process-wide registry of request state, created on first access of lazy.
 */
public final class RequestRegistry {
  /**
   * SYNCHRONIZED mode means concurrent first reads build only one instance.
   */
  public static final Lazy lazy =
      LazyKt.lazy(
          LazyThreadSafetyMode.SYNCHRONIZED,
          () -> new RequestRegistry());

  public final HashMap handlers = new HashMap();

  public final HashMap callbacks = new HashMap();

  public final HashMap pending = new HashMap();

  /**
   * Insertion-ordered, so iteration follows the order entries were added, and duplicates are
   * dropped.
   */
  public final LinkedHashSet queue = new LinkedHashSet();

  /** The names ApiClient reads them by: per host, the Retrofit, the OkHttp client, its HttpConfig; the hosts in use. */
  public HashMap<String, Retrofit> getRetrofits() { return handlers; }

  public HashMap<String, OkHttpClient> getClients() { return callbacks; }

  public HashMap<String, Object> getConfigs() { return pending; }

  public LinkedHashSet<String> getBaseUrls() { return queue; }
}
