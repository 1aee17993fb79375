// Stand-in for the Facebook SDK's cloudbridge ConversionsAPIUserAndAppDataField under the name the first commit gives it in this package:
// the user/app-data field of a SectionFieldMapping (compared by identity; no member is read).
package dataprocessing;

public final class PropFragment {
}
