package base;

public class ActivityContext {
}
