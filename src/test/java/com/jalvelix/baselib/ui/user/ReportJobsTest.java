/*
 * Opens ReportActivity through the JavaScript bridge on the main screen's web view, as a web page
 * would, and files one report of each kind. openFromWeb builds the jumpNativeUI JSON, report picks
 * a type, sends the text and returns the toast, and logged looks for a server log line. The params
 * decide the endpoint: REPORT_TYPE_USER, a tapeId with a defendantId, or a lone subHopeId.
 */
package com.jalvelix.baselib.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.ui.welfare.utils.BaseWebCall;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.hopetest.ui.MainActivity;
import com.jalvelix.hopetest.ui.MainJobTest;

import org.junit.Test;

import backend.BackendServer;

/** A web page opens the report screen (the H5 bridge's jumpNativeUI); the report goes to one of three endpoints. */
public class ReportJobsTest extends MainJobTest {

    private static ReportActivity openFromWeb(MainActivity main, String params) {
        // The bridge object is fetched from the shadow web view under the name AndroidWebView.
        BaseWebCall bridge = (BaseWebCall) shadowOf((WebView) main.findViewById(R.id.web_view))
                .getJavascriptInterface("AndroidWebView");
        // params is inserted as raw JSON, so callers pass an object literal, not a quoted string.
        bridge.jumpNativeUI("{\"className_android\":\"" + ReportActivity.class.getName()
                + "\",\"android_params\":" + params + "}");
        return next(ReportActivity.class);
    }

    /** Picks the report type from the drop-down and sends the text; answers the toast. */
    private static String report(ReportActivity report, String type, String text) {
        // The drop-down is opened only after the types load; otherwise the loop below would find
        // nothing to click.
        waitUntil("the report types", () -> !report.accusationTypes.isEmpty());
        click(report.findViewById(R.id.report_type));
        ListView types = report.spinnerPopupWindow.getContentView().findViewById(R.id.list_view);
        for (int i = 0; i < report.accusationTypes.size(); i++) {
            if (report.accusationTypes.get(i).getTypeName().equals(type)) {
                // Every entry with a matching name is clicked, and the et_content check after the
                // loop fails if none matched.
                types.performItemClick(types, i, i);
            }
        }
        assertEquals(type, ((TextView) report.findViewById(R.id.et_content)).getText().toString());
        type(report.findViewById(R.id.feedback_content), text);
        click(report.findViewById(R.id.report));
        // The screen finishing marks the report as sent, so the last toast is then the server's
        // answer.
        waitUntil("the report sent", report::isFinishing);
        return lastToast();
    }

    private static boolean logged(String line) {
        return server.log().stream().anyMatch(l -> l.startsWith(line));
    }

    @Test
    public void reportsGoToTheirEndpoint() {
        MainActivity main = loginToMain("13800000045");
        String me = UserSession.getUser().getId();

        // with no report types to pick from, the text is checked first, then the type
        server.setAccusationTypes();
        // With the type list emptied, the empty text is refused first and the missing type second.
        ReportActivity none = openFromWeb(main, "{\"hopeId\":\"7\"}");
        click(none.findViewById(R.id.report));
        assertEquals("举报内容不能为空", lastToast());
        type(none.findViewById(R.id.feedback_content), "发广告");
        click(none.findViewById(R.id.report));
        assertEquals("必须选择举报类型", lastToast());
        none.finish();
        // The default types are restored before the next openings, which wait for them.
        server.setAccusationTypes(BackendServer.ACCUSATION_TYPES);

        // the last type comes preselected
        ReportActivity user = openFromWeb(main, "{\"hopeId\":\"7\",\"hopeReplyId\":\"3\",\"reportType\":\"REPORT_TYPE_USER\"}");
        waitUntil("the report types", () -> "其他".equals(((TextView) user.findViewById(R.id.et_content)).getText().toString()));
        assertEquals("举报已经提交成功", report(user, "垃圾广告", "一直发广告"));
        // Type numbers in the log follow the picked names: 垃圾广告 is 1, 人身攻击 3 and 违法信息 4.
        assertTrue(logged("Report content from " + me + ": type 1 一直发广告 {hopeId=7, hopeReplyId=0}"));

        ReportActivity voice = openFromWeb(main, "{\"hopeId\":\"7\",\"tapeId\":\"21\",\"defendantId\":\"10009\"}");
        // The tape endpoint answers with its own toast, 已投诉.
        assertEquals("已投诉", report(voice, "人身攻击", "骂人"));
        assertTrue(logged("Report tape from " + me + ": type 3 骂人 {hopeId=7, tapeId=21, defendantId=10009}"));

        ReportActivity subHope = openFromWeb(main, "{\"subHopeId\":\"33\"}");
        assertEquals("举报已经提交成功", report(subHope, "违法信息", "违法内容"));
        assertTrue(logged("Report other from " + me + ": type 4 违法内容 {subHopeId=33}"));
    }
}
