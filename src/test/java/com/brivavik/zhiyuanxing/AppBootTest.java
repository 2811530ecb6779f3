/*
 * Checks that the application boots as MyApp and that LoginImpl.searchBean gets an answer from the
 * test server. The callbacks write either the picture link or an error text into an
 * AtomicReference. pumpUntil runs the main looper until that reference is set, and the result is
 * compared with the link in the server's seed data.
 */
package com.brivavik.zhiyuanxing;

import com.brivavik.zhiyuanxing.bean.LauncherBean;
import com.brivavik.zhiyuanxing.http.FastJsonUtils;
import com.brivavik.zhiyuanxing.model.impl.LoginImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The build's own check: MyApp boots from the manifest and a request reaches the backend stand-in through XUtils. */
public class AppBootTest extends AppRobolectric {

    @Test
    public void appBootsAndLoginImplReachesTheServer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        AtomicReference<String> link = new AtomicReference<>();
        new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                link.set(FastJsonUtils.getResult(result, LauncherBean.class).getPictureLink());
            }

            @Override
            protected void _onError(Throwable ex, String code) {
                // Storing the error text ends the wait, and the assertion then prints the failure
                // instead of timing out.
                link.set("error " + code + " " + ex);
            }

            @Override
            protected void _onFinished() {
            }
        }.searchBean();
        pumpUntil(() -> link.get() != null);
        assertEquals(server.store().seed.getJSONObject("picture").getString("pictureLink"), link.get());
    }
}
