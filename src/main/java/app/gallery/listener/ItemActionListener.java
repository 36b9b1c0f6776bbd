package app.gallery.listener;

public interface ItemActionListener<L, P, B, V> {
}
