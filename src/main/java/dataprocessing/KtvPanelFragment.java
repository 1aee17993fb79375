// Stand-in for the Facebook SDK's cloudbridge ConversionsAPISection under the name the first commit gives it in this package:
// the section of a SectionFieldMapping / SectionCustomEventFieldMapping (compared by identity; no member is read).
package dataprocessing;

public final class KtvPanelFragment {
}
