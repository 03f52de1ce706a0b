/*
 * Static registry through which the album asks the host app for the camera permission. The app
 * stores one AlbumPermissionListener, and each request hands the caller's result listener on to
 * it, which then answers onGranted or onDenied.
 */
package com.jz.album.utils.permission;

/**
 * Lets the app decide how the album asks for the camera permission: the app registers a
 * listener once, and the album's camera action asks through requestCameraPermission().
 */
public class AlbumPermissionListenerHelper {

    public interface PermissionResultListener {
        void onGranted();

        void onDenied();
    }

    public interface AlbumPermissionListener {
        void applyCameraPermission(PermissionResultListener listener);
    }

    /**
     * Only the last registered listener is kept; registering null makes later requests get denied.
     */
    private static AlbumPermissionListener permissionListener;

    public static void addAlbumPermissionListener(AlbumPermissionListener listener) {
        permissionListener = listener;
    }

    /** Asks the registered listener; with none registered the permission counts as denied. */
    public static void requestCameraPermission(PermissionResultListener listener) {
        // A null result listener makes the request a no-op, since nothing could receive the
        // answer.
        if (listener == null) {
            return;
        }
        if (permissionListener == null) {
            listener.onDenied();
        } else {
            permissionListener.applyCameraPermission(listener);
        }
    }
}
