/*
 * Holds two final references exactly as passed to the constructor, with no behaviour.
 */
package app.callbacks;

public final class ConnectionPair {
  public final bc.j_2 connection;
  public final a4.i_2 config;

  public ConnectionPair(bc.j_2 connection,
                        a4.i_2 config) {
    this.connection = connection;
    this.config = config;
  }


}
