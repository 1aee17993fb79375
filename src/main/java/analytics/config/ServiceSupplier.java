/*
 * Thirty shared instances, indexed 0 to 29, each return one setting value from a measurement flag
 * class when zza is called, and the index fixed at construction chooses the source. The instances
 * are created once in the static block and never reassigned, so comparing by reference or by index
 * gives the same answer. Most branches read InitDataLambda.FLAGS before fetching, which ensures
 * that class is initialized first.
 */
package analytics.config;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zzny;
import com.google.android.gms.internal.measurement.zzoe;
import com.google.android.gms.internal.measurement.zzop;
import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpi;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzpo;
import com.google.android.gms.internal.measurement.zzpt;
import com.google.android.gms.internal.measurement.zzpu;
import com.google.android.gms.internal.measurement.zzpz;
import com.google.android.gms.internal.measurement.zzqa;

import java.util.List;

// Supplies the measurement setting value selected by index.
public final class ServiceSupplier implements ButtonClickListener {
    public static final ServiceSupplier SUPPLIER_0;
    public static final ServiceSupplier SUPPLIER_1;
    public static final ServiceSupplier SUPPLIER_10;
    public static final ServiceSupplier SUPPLIER_11;
    public static final ServiceSupplier SUPPLIER_12;
    public static final ServiceSupplier SUPPLIER_13;
    public static final ServiceSupplier SUPPLIER_14;
    public static final ServiceSupplier SUPPLIER_15;
    public static final ServiceSupplier SUPPLIER_16;
    public static final ServiceSupplier SUPPLIER_17;
    public static final ServiceSupplier SUPPLIER_18;
    public static final ServiceSupplier SUPPLIER_19;
    public static final ServiceSupplier SUPPLIER_2;
    public static final ServiceSupplier SUPPLIER_20;
    public static final ServiceSupplier SUPPLIER_21;
    public static final ServiceSupplier SUPPLIER_22;
    public static final ServiceSupplier SUPPLIER_23;
    public static final ServiceSupplier SUPPLIER_24;
    public static final ServiceSupplier SUPPLIER_25;
    public static final ServiceSupplier SUPPLIER_26;
    public static final ServiceSupplier SUPPLIER_27;
    public static final ServiceSupplier SUPPLIER_28;
    public static final ServiceSupplier SUPPLIER_29;
    public static final ServiceSupplier SUPPLIER_3;
    public static final ServiceSupplier SUPPLIER_4;
    public static final ServiceSupplier SUPPLIER_5;
    public static final ServiceSupplier SUPPLIER_6;
    public static final ServiceSupplier SUPPLIER_7;
    public static final ServiceSupplier SUPPLIER_8;
    public static final ServiceSupplier SUPPLIER_9;
    /**
     * Chooses the branch in zza; 29 and any value outside 0 to 28 fall to the default, which
     * returns zzng.zzv().
     */
    public final int index;

    static {
        // The fields are declared in text order, with SUPPLIER_10 before SUPPLIER_2, but created
        // here in numeric order; each name's number matches the index it is built with.
        SUPPLIER_0 = new ServiceSupplier(0);
        SUPPLIER_1 = new ServiceSupplier(1);
        SUPPLIER_2 = new ServiceSupplier(2);
        SUPPLIER_3 = new ServiceSupplier(3);
        SUPPLIER_4 = new ServiceSupplier(4);
        SUPPLIER_5 = new ServiceSupplier(5);
        SUPPLIER_6 = new ServiceSupplier(6);
        SUPPLIER_7 = new ServiceSupplier(7);
        SUPPLIER_8 = new ServiceSupplier(8);
        SUPPLIER_9 = new ServiceSupplier(9);
        SUPPLIER_10 = new ServiceSupplier(10);
        SUPPLIER_11 = new ServiceSupplier(11);
        SUPPLIER_12 = new ServiceSupplier(12);
        SUPPLIER_13 = new ServiceSupplier(13);
        SUPPLIER_14 = new ServiceSupplier(14);
        SUPPLIER_15 = new ServiceSupplier(15);
        SUPPLIER_16 = new ServiceSupplier(16);
        SUPPLIER_17 = new ServiceSupplier(17);
        SUPPLIER_18 = new ServiceSupplier(18);
        SUPPLIER_19 = new ServiceSupplier(19);
        SUPPLIER_20 = new ServiceSupplier(20);
        SUPPLIER_21 = new ServiceSupplier(21);
        SUPPLIER_22 = new ServiceSupplier(22);
        SUPPLIER_23 = new ServiceSupplier(23);
        SUPPLIER_24 = new ServiceSupplier(24);
        SUPPLIER_25 = new ServiceSupplier(25);
        SUPPLIER_26 = new ServiceSupplier(26);
        SUPPLIER_27 = new ServiceSupplier(27);
        SUPPLIER_28 = new ServiceSupplier(28);
        SUPPLIER_29 = new ServiceSupplier(29);
    }

    /**
     * The constructor is public, so other indexes can be built; any index above 28 or below 0
     * behaves like SUPPLIER_29.
     */
    public ServiceSupplier(int index) {
        this.index = index;
    }

    /**
     * Each call fetches the value again from its source and this class caches nothing, so a
     * changed setting shows up on the next call.
     */
    @Override
    public final Object zza() {
        switch (this.index) {
            case 0: {
                // Reading this static List forces InitDataLambda to initialize before the value
                // source is touched.
                List flags = InitDataLambda.FLAGS;
                return zzpt.zzb();
            }
            case 1: {
                List flags = InitDataLambda.FLAGS;
                // zzqa serves cases 1, 2 and 4 through zzd, zzb and zzc; zzpz serves 9 and 10, and
                // zzov serves 13 and 14, each pair with zzc and then zzb.
                return zzqa.zzd();
            }
            case 2: {
                List flags = InitDataLambda.FLAGS;
                return zzqa.zzb();
            }
            case 3: {
                List flags = InitDataLambda.FLAGS;
                // zzpi answers cases 3 and 5 with zza and zzb.
                return zzpi.zza();
            }
            case 4: {
                List flags = InitDataLambda.FLAGS;
                return zzqa.zzc();
            }
            case 5: {
                List flags = InitDataLambda.FLAGS;
                return zzpi.zzb();
            }
            case 6: {
                List flags = InitDataLambda.FLAGS;
                // Cases 6, 7 and 18 cast their value to int and so return an Integer, whereas case
                // 20 returns its zzng value without a cast.
                return (int) zzng.zzz();
            }
            case 7: {
                List flags = InitDataLambda.FLAGS;
                return (int) zzng.zzh();
            }
            case 8: {
                List flags = InitDataLambda.FLAGS;
                return zzpo.zzb();
            }
            case 9: {
                List flags = InitDataLambda.FLAGS;
                return zzpz.zzc();
            }
            case 10: {
                List flags = InitDataLambda.FLAGS;
                return zzpz.zzb();
            }
            case 11: {
                List flags = InitDataLambda.FLAGS;
                return zzoe.zzb();
            }
            case 12: {
                List flags = InitDataLambda.FLAGS;
                return zzop.zzb();
            }
            case 13: {
                List flags = InitDataLambda.FLAGS;
                return zzov.zzc();
            }
            case 14: {
                List flags = InitDataLambda.FLAGS;
                return zzov.zzb();
            }
            case 15: {
                List flags = InitDataLambda.FLAGS;
                // zzph supplies cases 15, 17, 19, 21, 22 and 24, each through a different method.
                return zzph.zze();
            }
            case 16: {
                List flags = InitDataLambda.FLAGS;
                return zzpn.zzb();
            }
            case 17: {
                List flags = InitDataLambda.FLAGS;
                return zzph.zzb();
            }
            case 18: {
                List flags = InitDataLambda.FLAGS;
                return (int) zzng.zzah();
            }
            case 19: {
                List flags = InitDataLambda.FLAGS;
                return zzph.zzg();
            }
            case 20: {
                List flags = InitDataLambda.FLAGS;
                return zzng.zzat();
            }
            case 21: {
                List flags = InitDataLambda.FLAGS;
                return zzph.zzd();
            }
            case 22: {
                List flags = InitDataLambda.FLAGS;
                return zzph.zzf();
            }
            // Cases 23 and 26 skip the FLAGS read and go straight to their source, so these two
            // branches do not trigger InitDataLambda's initialization.
            case 23:
                return zzpu.zza();
            case 24: {
                List flags = InitDataLambda.FLAGS;
                return zzph.zzc();
            }
            case 25: {
                List flags = InitDataLambda.FLAGS;
                // zzns serves cases 25, 27 and 28 with zzb, zzc and zzd, while MainThreadSupplier
                // reads zze, zzf and zzg of the same class.
                return zzns.zzb();
            }
            case 26:
                return zzny.zzb();
            case 27: {
                List flags = InitDataLambda.FLAGS;
                return zzns.zzc();
            }
            case 28: {
                List flags = InitDataLambda.FLAGS;
                return zzns.zzd();
            }
            default: {
                List flags = InitDataLambda.FLAGS;
                // Default branch, reached by index 29 and by any index not listed above.
                return zzng.zzv();
            }
        }
    }
}
