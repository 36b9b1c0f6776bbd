package callback;

public interface AlbumActionListener<L, P, V> {
}
