/*
 * A mutable pair of a section and a field, with reference-based equality and a hash built from
 * both parts.
 */
package dataprocessing;

public final class SectionFieldMapping {
    public KtvPanelFragment section;
    public PropFragment field;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionFieldMapping)) {
            return false;
        }
        SectionFieldMapping sectionFieldMapping = (SectionFieldMapping) obj;
        return this.section == sectionFieldMapping.section && this.field == sectionFieldMapping.field;
    }

    /**
     * section must be set before hashing, because its hashCode is called without a null check. A
     * null field adds 0.
     */
    @Override
    public final int hashCode() {
        int sectionHash = this.section.hashCode() * 31;
        PropFragment propFragment = this.field;
        return sectionHash + (propFragment == null ? 0 : propFragment.hashCode());
    }

    @Override
    public final String toString() {
        return "SectionFieldMapping(section=" + this.section + ", field=" + this.field + ')';
    }
}
