package listener;

public interface SortChangeListener {
}
