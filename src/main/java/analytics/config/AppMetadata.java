/*
 * Builds a snapshot of app settings from an optional config object and keeps the application
 * context rather than the context passed in. With a null config every string field stays null,
 * firstOpenTime stays 0, enabled stays true, and both config and dataCollectionEnabled stay null.
 */
package analytics.config;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdd;

public final class AppMetadata {
    public String appId;
    public String appInstanceId;
    public String appVersion;
    public final Long sessionId;
    public boolean enabled;
    public long firstOpenTime;
    public final Context context;
    public String gmpAppId;
    public Boolean dataCollectionEnabled;
    public zzdd config;

    public AppMetadata(Context context, zzdd config, Long sessionId) {
        // enabled starts true so that it keeps that value when config is null; otherwise
        // config.zzc overwrites it.
        this.enabled = true;
        com.google.android.gms.common.internal.J_2.i(context);
        Context applicationContext = context.getApplicationContext();
        com.google.android.gms.common.internal.J_2.i(applicationContext);
        this.context = applicationContext;
        this.sessionId = sessionId;
        if (config != null) {
            this.config = config;
            this.appId = config.zzf;
            this.appInstanceId = config.zze;
            this.gmpAppId = config.zzd;
            this.enabled = config.zzc;
            this.firstOpenTime = config.zzb;
            this.appVersion = config.zzh;
            Bundle bundle = config.zzg;
            // dataCollectionEnabled stays null when there is no bundle; a bundle that lacks the
            // key yields true.
            if (bundle != null) {
                this.dataCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
