/*
 * Checks against the backend that a verification begun with startSmartVerify can be queried by the
 * scene and certify IDs it returned, and that an unknown certify ID fails.
 */
package certify;

import static org.junit.Assert.assertEquals;

import com.ixririo.yyds.bean.CertifyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.room.BackendTestBase;

@RunWith(RobolectricTestRunner.class)
public class CertifyApiTest extends BackendTestBase {

    @Test
    public void aStartedVerificationCanBeQueriedByItsIds() throws Exception {
        Result<CertifyBean> started = new Result<>();
        CertifyApi.INSTANCE.startSmartVerify("meta", started);
        CertifyBean bean = started.await();

        Result<String> query = new Result<>();
        // The scene ID comes back as a number and is sent back as a string.
        CertifyApi.INSTANCE.queryCertification(String.valueOf(bean.getSceneId()), bean.getCertifyId(), query);
        assertEquals("操作成功", query.await());

        Result<String> unknown = new Result<>();
        CertifyApi.INSTANCE.queryCertification(String.valueOf(bean.getSceneId()), "cert-9", unknown);
        // finish() exposes the failed call's status: 404 for a certify ID the backend never
        // issued.
        assertEquals(404, unknown.finish().code);
    }
}
