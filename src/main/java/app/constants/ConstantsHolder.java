/*
 * Holds one shared int constant, DEFAULT_VALUE, fixed at zero.
 */
package app.constants;

public interface ConstantsHolder {

   int DEFAULT_VALUE = 0;

}
