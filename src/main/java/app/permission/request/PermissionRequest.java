package app.permission.request;

/**
 * A pending runtime-permission request, matched by its request code.
 */
public class PermissionRequest {
    /** Told whether every permission of the request was granted. */
    public interface Callback {
        void onResult(boolean granted);
    }

    public final int requestCode;
    public Callback callback;

    public PermissionRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public PermissionRequest(int requestCode, Callback callback) {
        this(requestCode);
        this.callback = callback;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PermissionRequest && ((PermissionRequest) o).requestCode == requestCode;
    }

    @Override
    public int hashCode() {
        return requestCode;
    }
}
