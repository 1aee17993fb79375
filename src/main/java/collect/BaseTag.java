/*
 * Declares nothing; it is only the shared supertype that ItemSource and ListSource extend.
 */
package collect;

public interface BaseTag {
}
