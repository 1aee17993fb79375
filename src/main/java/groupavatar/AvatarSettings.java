package groupavatar;

import android.content.Context;

import java.lang.ref.WeakReference;

import util.ResourceUtils;

/**
 * The context group avatars are built with (the application's, held weakly).
 */
public final class AvatarSettings {
    public static final AvatarSettings contextHolder = new AvatarSettings();

    public final WeakReference<Context> contextRef = new WeakReference<>(ResourceUtils.getApp());

    private AvatarSettings() {
    }
}
