package app.video.data;

public interface LoadListener {
}
