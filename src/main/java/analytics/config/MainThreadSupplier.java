/*
 * Eleven shared instances, indexed 0 to 10, each return one setting value from a measurement flag
 * class when zza is called, and the index fixed at construction picks which one. A static helper
 * also reports whether the caller runs on the main looper's thread. Every branch reads
 * InitDataLambda.FLAGS first, which ensures that class is initialized before the value is fetched.
 */
package analytics.config;

import android.os.Looper;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zzok;
import com.google.android.gms.internal.measurement.zzoq;
import com.google.android.gms.internal.measurement.zzqf;

import java.util.List;

// Supplies the measurement setting value selected by index.
public final class MainThreadSupplier implements ButtonClickListener {
    public static final MainThreadSupplier SUPPLIER_0;
    public static final MainThreadSupplier SUPPLIER_1;
    public static final MainThreadSupplier SUPPLIER_10;
    public static final MainThreadSupplier SUPPLIER_2;
    public static final MainThreadSupplier SUPPLIER_3;
    public static final MainThreadSupplier SUPPLIER_4;
    public static final MainThreadSupplier SUPPLIER_5;
    public static final MainThreadSupplier SUPPLIER_6;
    public static final MainThreadSupplier SUPPLIER_7;
    public static final MainThreadSupplier SUPPLIER_8;
    public static final MainThreadSupplier SUPPLIER_9;
    /**
     * Selects the branch in zza; any value other than 0 to 9 falls to the default branch, as
     * SUPPLIER_10 does.
     */
    public final int index;

    static {
        SUPPLIER_0 = new MainThreadSupplier(0);
        SUPPLIER_1 = new MainThreadSupplier(1);
        SUPPLIER_2 = new MainThreadSupplier(2);
        SUPPLIER_3 = new MainThreadSupplier(3);
        SUPPLIER_4 = new MainThreadSupplier(4);
        SUPPLIER_5 = new MainThreadSupplier(5);
        SUPPLIER_6 = new MainThreadSupplier(6);
        SUPPLIER_7 = new MainThreadSupplier(7);
        SUPPLIER_8 = new MainThreadSupplier(8);
        SUPPLIER_9 = new MainThreadSupplier(9);
        SUPPLIER_10 = new MainThreadSupplier(10);
    }

    public MainThreadSupplier(int index) {
        this.index = index;
    }

    /**
     * Compares this thread's looper with the main one; a thread without a looper gets null from
     * myLooper and so returns false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Object zza() {
        switch (this.index) {
            case 0: {
                List flags = InitDataLambda.FLAGS;
                // The value is cast to int and boxed as an Integer, while the other branches
                // return their source's value as it comes.
                return (int) zzng.zzy();
            }
            case 1: {
                List flags = InitDataLambda.FLAGS;
                return zzns.zzf();
            }
            case 2: {
                List flags = InitDataLambda.FLAGS;
                return zzns.zze();
            }
            case 3: {
                List flags = InitDataLambda.FLAGS;
                return zznm.zzb();
            }
            case 4: {
                List flags = InitDataLambda.FLAGS;
                return zzns.zzg();
            }
            case 5: {
                List flags = InitDataLambda.FLAGS;
                return zzok.zzc();
            }
            case 6: {
                List flags = InitDataLambda.FLAGS;
                return zzok.zzb();
            }
            case 7: {
                List flags = InitDataLambda.FLAGS;
                return zznr.zzb();
            }
            case 8: {
                List flags = InitDataLambda.FLAGS;
                return zzoq.zzb();
            }
            case 9: {
                List flags = InitDataLambda.FLAGS;
                return zzqf.zzc();
            }
            // Covers index 10 and any index not listed above.
            default: {
                List flags = InitDataLambda.FLAGS;
                return zzqf.zzb();
            }
        }
    }
}
