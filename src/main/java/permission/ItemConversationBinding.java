package permission;

import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The static helpers of utilcode's PermissionUtils that R8 copied into the app (ShareInviteCallback,
 * PermissionClickListener): splitting permissions into the ones to check and the ones the manifest
 * does not declare, and the single-permission grant check.
 */
public class ItemConversationBinding {

    /** first: the permissions to check (declared in the manifest); second: those that can't be requested. */
    public static Pair<List<String>, List<String>> splitPermissions(String... permissions) {
        List<String> request = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> declared = PermissionUtils.getPermissions();
        for (String param : permissions) {
            boolean isIncludeInManifest = false;
            for (String permission : PermissionConstants.getPermissions(param)) {
                if (declared.contains(permission)) {
                    request.add(permission);
                    isIncludeInManifest = true;
                }
            }
            if (!isIncludeInManifest) {
                denied.add(param);
            }
        }
        return new Pair<>(request, denied);
    }

    public static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == 0;
    }
}
