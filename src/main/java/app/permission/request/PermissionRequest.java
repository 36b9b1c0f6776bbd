package app.permission.request;

/**
 * A pending runtime-permission request, matched by its request code.
 */
public class PermissionRequest {
    public final int requestCode;

    public PermissionRequest(int requestCode) {
        this.requestCode = requestCode;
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
