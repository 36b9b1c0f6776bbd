package base;

public class BaseFragment {
}
