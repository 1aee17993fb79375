package net.ellazo;

import Oc.P_2;
import Oc.W_2;

/**
 * Request methods; each takes the call's value and a context argument.
 */
public interface ApiService {
  W_2 fetchPage(W_2 value, Tc.f_2 context);

  P_2 loadList(P_2 value, Tc.f_2 context);
}
