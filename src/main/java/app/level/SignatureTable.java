// Stand-in for kotlin-reflect's SignatureEnhancementBuilder under the name the first commit uses: the predefined
// enhancement infos by "internal/Name.descriptor" signature, in insertion order.
package app.level;

import java.util.LinkedHashMap;

public final class SignatureTable {
    public final LinkedHashMap signatures = new LinkedHashMap();
}
