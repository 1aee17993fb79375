/*
 * Checked exception that keeps a string error code next to its message.
 */
package net.ellazo;

public final class ApiException extends Exception {
  public final String code;

  public final String message;

  public ApiException(String code, String message) {
    super(message);
    this.code = code;
    this.message = message;
  }
}
