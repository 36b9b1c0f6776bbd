package listener;

public interface ImageClickListener<A, B, C> {
}
