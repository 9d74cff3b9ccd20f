package kr.co.galvazo.app.delivery;

import android.support.v7.widget.Toolbar;
import org.junit.Test;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.fragment.MessageListFragment;

public class DebugMsgTest extends MessageTestBase {
    @Test
    public void debug() throws Exception {
        MainActivity main = openMain("rider1", "pass1234");
        MessageListFragment list = openMessages(main);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        System.out.println("DBG " + toolbar.getMenu().size());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("DBG " + toolbar.getMenu().size());
        for (int i = 0; i < toolbar.getMenu().size(); i++) System.out.println("DBG item " + toolbar.getMenu().getItem(i).getTitle());
    }
}
