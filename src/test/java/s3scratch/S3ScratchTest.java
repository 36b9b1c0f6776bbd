package s3scratch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class S3ScratchTest {
    @Test
    public void eq() throws Exception {
        android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
        t3.a_2 f = new t3.a_2();
        android.view.ViewGroup v = (android.view.ViewGroup) f.a0(android.view.LayoutInflater.from(c), null, null);
        System.out.println("children=" + v.getChildCount());
        f.b0();
    }
}
