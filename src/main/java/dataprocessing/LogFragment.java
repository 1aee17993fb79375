// Stand-in for the Facebook SDK's cloudbridge ConversionsAPICustomEventField under the name the first commit gives it in this package:
// the custom-event field of a SectionCustomEventFieldMapping (compared by identity; no member is read).
package dataprocessing;

public final class LogFragment {
}
