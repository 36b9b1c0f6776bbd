package app.state;

public class AppState {
}
