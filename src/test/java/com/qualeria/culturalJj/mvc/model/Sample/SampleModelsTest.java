/*
 * Checks the version-check and live-detail models against the ProxyServer rule. One model parses a
 * reply whose data is a single object, and the other is checked only on the request it sends and
 * its JSON body.
 */
package com.qualeria.culturalJj.mvc.model.Sample;

import static org.junit.Assert.assertEquals;

import com.qualeria.culturalJj.ProxyServer;
import com.qualeria.culturalJj.entity.AppVersionBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleModelsTest {

    @Rule
    public final ProxyServer proxy = new ProxyServer();

    @Test
    public void checkForANewVersion() throws Exception {
        // Here data is an object, not a list, so getData() is read without an index; mobileType
        // and versionNo come from the two arguments in order.
        AppVersionBean bean = proxy.call(new CheckVersionModel().post("android", "1.9.3"),
                "{'status':'0','data':{'versionNo':'2.0.0','versionUrl':'http://culture-portal.example/app.apk'}}",
                "POST http://culture-portal.example/appUser/checkAppVersionNo.do?mobileType=android&versionNo=1.9.3");
        assertEquals("0", bean.getStatus());
        assertEquals("2.0.0", bean.getData().getVersionNo());
        assertEquals("http://culture-portal.example/app.apk", bean.getData().getVersionUrl());
    }

    @Test
    public void liveDetail() throws Exception {
        proxy.assertResult(new LiveDetailModel().post("1"), "POST http://culture-portal.example/liveActivity/toDetail");
        proxy.assertBody("{'liveActivityId':'1'}");
    }
}
