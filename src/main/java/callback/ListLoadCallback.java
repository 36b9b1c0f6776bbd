package callback;

public interface ListLoadCallback {
}
