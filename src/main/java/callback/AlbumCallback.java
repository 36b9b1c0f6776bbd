package callback;

public interface AlbumCallback {
}
