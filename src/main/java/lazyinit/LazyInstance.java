package lazyinit;

import kotlin.Lazy;

/**
 * A lazily created shared instance (GroupChatManager.instanceHolder): a kotlin.Lazy under the name
 * its readers use.
 */
public interface LazyInstance<T> extends Lazy<T> {
}
