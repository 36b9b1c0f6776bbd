package app.status;

public class BannerAdLoader {
}
