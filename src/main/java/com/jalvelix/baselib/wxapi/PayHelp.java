package com.jalvelix.baselib.wxapi;

import android.util.Xml;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okio.ByteString;

/**
 * WeChat APP payment: the unified-order request, its XML answer and the PayReq for the WeChat app.
 * Parameters are signed with MD5 over "k=v&...&key=API_KEY", keys in ASCII order.
 */
public class PayHelp {

    /**
     * Order number (wxOrdersNum) of the payment in progress; the pay screens ask the server for this
     * order's pay log after paying.
     */
    public static String outTradeNo;

    private String title;

    public PayHelp(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unified-order arguments (XML) for paying money cents for the order outTradeNo.
     */
    public String genProductArgs(String outTradeNo, int money) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appid", WxConstants.APP_ID);
        params.put("body", title);
        params.put("mch_id", WxConstants.MCH_ID);
        params.put("nonce_str", genNonceStr());
        params.put("notify_url", WxConstants.NOTIFY_URL);
        params.put("out_trade_no", outTradeNo);
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("total_fee", String.valueOf(money));
        params.put("trade_type", "APP");
        params.put("sign", sign(params));
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            xml.append('<').append(entry.getKey()).append('>')
                    .append(entry.getValue())
                    .append("</").append(entry.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    /**
     * The elements under the root of WeChat's XML answer (e.g. return_code, prepay_id), or null if
     * it cannot be read.
     */
    public Map<String, String> decodeXml(String content) {
        try {
            Map<String, String> xml = new HashMap<>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                    xml.put(parser.getName(), parser.nextText());
                }
                event = parser.next();
            }
            return xml;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills req from the unified-order answer so the WeChat app can pay it; the sign is logged in sb.
     */
    public void genPayReq(PayReq req, StringBuffer sb, Map<String, String> resultunifiedorder) {
        req.appId = WxConstants.APP_ID;
        req.partnerId = WxConstants.MCH_ID;
        req.prepayId = resultunifiedorder.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = genNonceStr();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);
        sb.append("sign\n").append(req.sign).append("\n\n");
    }

    private static String sign(TreeMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(WxConstants.API_KEY);
        return ByteString.encodeUtf8(text.toString()).md5().hex().toUpperCase(Locale.ROOT);
    }

    private static String genNonceStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
