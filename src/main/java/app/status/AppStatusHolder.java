package app.status;

public class AppStatusHolder {
}
