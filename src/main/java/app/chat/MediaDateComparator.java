/*
 * Comparator for LocalMedia that passes the second argument's date-added time before the first's,
 * so larger times sort earlier; listAllCached sorts with it.
 */
package app.chat;

import com.luck.picture.lib.entity.LocalMedia;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders media newest first
public final class MediaDateComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((LocalMedia) second).getDateAddedTime(), ((LocalMedia) first).getDateAddedTime());
    }
}
