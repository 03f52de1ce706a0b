// Stand-in for multi_image_selector's permission hook (me.nereo.multi_image_selector); written
// from this project's callers: the app registers who asks for the camera permission, and the
// selector's camera action asks through requestCameraPermission().
package me.nereo.multi_image_selector;

public class MultiImageSelectorPermissionListenerHelper {

    public interface PermissionResultListener {
        void onGranted();

        void onDenied();
    }

    public interface MultiImageSelectorPermissionListener {
        void applyCameraPermission(PermissionResultListener listener);
    }

    private static MultiImageSelectorPermissionListener permissionListener;

    public static void addMultiImageSelectorPermissionListener(MultiImageSelectorPermissionListener listener) {
        permissionListener = listener;
    }

    /** Asks the registered handler; with none registered the permission counts as denied. */
    public static void requestCameraPermission(PermissionResultListener listener) {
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
