package app.res;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Views and drawables are looked up by the numbers in ViewIds / ResourceIds: the app's resources must hold them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {
    @Test
    public void numericIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("page_container", res.getResourceEntryName(ViewIds.page_container));
        assertEquals("ll_empty", res.getResourceEntryName(ViewIds.ll_empty));
        assertEquals("fnt_slope", res.getResourceEntryName(ResourceIds.fnt_slope));
        assertEquals("drawable", res.getResourceTypeName(ResourceIds.protocol_private));
    }
}
