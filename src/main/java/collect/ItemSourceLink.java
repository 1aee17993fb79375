/*
 * Adds no members, so an implementer only has to satisfy ItemSource.
 */
package collect;

public interface ItemSourceLink extends ItemSource {

}
