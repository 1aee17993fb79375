/*
 * Hooks that take an OkHttp response or request plus the interceptor chain, each returning an
 * object of the same type.
 */
package net.ellazo;

import okhttp3.Request;
import okhttp3.Response;

public interface ApiService {
  Response fetchPage(Response value, okhttp3.Interceptor.Chain context);

  Request loadList(Request value, okhttp3.Interceptor.Chain context);
}
