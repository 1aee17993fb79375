/*
 * Marker subtype whose only method hands back its items as a raw ArrayList.
 */
package collect;

import java.util.ArrayList;

public interface ListSource extends BaseTag {
    ArrayList asList();
}
