/*
 * Holds two static int tables that turn enum ordinals into fixed case numbers, so a switch over
 * either filter enum keeps working if the enum's constants are reordered. The tables are filled
 * once, when the class initializes, and an index stays 0 unless a known constant lands on it.
 */
package analytics.config;

import com.google.android.gms.internal.measurement.zzew;

// Ordinal lookup tables for switches over the filter enums.
public abstract class FilterSwitchMaps {
    /**
     * The table is sized from values().length, so the ordinal of any constant present at run time
     * is a valid index; LESS_THAN maps to 1, GREATER_THAN to 2, EQUAL to 3 and BETWEEN to 4.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzd$zzb = new int[zzew.zzd.zzb.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzf$zza;

    static {
        // Each assignment sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError and is skipped while the other entries are still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzd$zzb[zzew.zzd.zzb.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzd$zzb[zzew.zzd.zzb.GREATER_THAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzd$zzb[zzew.zzd.zzb.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzd$zzb[zzew.zzd.zzb.BETWEEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The second table maps REGEXP to 1 through IN_LIST to 6; an ordinal with no assigned
        // entry reads 0, a number that no mapped constant gets.
        $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzf$zza = new int[zzew.zzf.zza.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzf$zza[zzew.zzf.zza.REGEXP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzf$zza[zzew.zzf.zza.BEGINS_WITH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzf$zza[zzew.zzf.zza.ENDS_WITH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzf$zza[zzew.zzf.zza.PARTIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzf$zza[zzew.zzf.zza.EXACT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzew$zzf$zza[zzew.zzf.zza.IN_LIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
