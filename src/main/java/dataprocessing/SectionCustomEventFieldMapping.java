/*
 * An immutable pair of a section and a field, with value-style equals, hashCode and toString.
 */
package dataprocessing;

public final class SectionCustomEventFieldMapping {
    public final KtvPanelFragment section;
    public final LogFragment field;

    /**
     * Only field is checked for null. section may be null, and a null section hashes as 0.
     */
    public SectionCustomEventFieldMapping(KtvPanelFragment section, LogFragment field) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(field, "field");
        this.section = section;
        this.field = field;
    }

    /**
     * Compares both parts by reference, not with their equals methods, so two mappings are equal
     * only when they hold the very same section and field objects.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionCustomEventFieldMapping)) {
            return false;
        }
        SectionCustomEventFieldMapping sectionCustomEventFieldMapping = (SectionCustomEventFieldMapping) obj;
        return this.section == sectionCustomEventFieldMapping.section && this.field == sectionCustomEventFieldMapping.field;
    }

    @Override
    public final int hashCode() {
        KtvPanelFragment section = this.section;
        return this.field.hashCode() + ((section == null ? 0 : section.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "SectionCustomEventFieldMapping(section=" + this.section + ", field=" + this.field + ')';
    }
}
