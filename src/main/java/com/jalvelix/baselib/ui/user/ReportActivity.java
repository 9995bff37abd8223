/*
 * Lets the user report a message, a user or another target by picking a reason from a list fetched
 * from the server and typing a description. The launching intent supplies the target ids and a
 * report type. init reads them and zeroes whichever id does not apply, initData fetches the
 * reasons and preselects one, and the popup from show lets the user pick another. accusationTypes
 * and accusationTypeId are shared by the fetch, the popup callback and accusation, which checks
 * the form and routes it to one of three submit calls that each close the screen on success.
 */
package com.jalvelix.baselib.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.api.RetrofitUtils;
import com.jalvelix.baselib.api.RxUtils;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityReportBinding;
import com.jalvelix.baselib.model.AccusationType;
import com.jalvelix.baselib.utils.GSON;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.MySubscriber;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.utils.Utils;
import com.jalvelix.baselib.widght.popupwindow.SpinnerPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements View.OnTouchListener, SpinnerPopupWindow.OnItemClick {
    /**
     * Values for the reportType extra: init uses them to pick the title, and accusation uses them
     * to pick the submit call.
     */
    public static String REPORT_TYPE_MESSAGE = "REPORT_TYPE_MESSAGE";
    public static String REPORT_TYPE_USER = "REPORT_TYPE_USER";
    public static String REPORT_TYPE_SUB_HOPE = "REPORT_TYPE_SUB_HOPE";
    SpinnerPopupWindow spinnerPopupWindow;
    List<AccusationType> accusationTypes = new ArrayList<>();
    /**
     * Id of the chosen reason; it stays 0 until a reason is loaded or picked, and accusation
     * treats 0 as no reason chosen.
     */
    long accusationTypeId;
    String[] types = {" Bug反馈 ", "功能建议", "投诉", "其他"};
    String hopeId = "0";
    String hopeReplyId = "0";
    String tapeId = "";
    String userId = "";
    String defendantId;
    String subHopeId = "";
    String reportType;
    ActivityReportBinding mBind;
    private TextView mBtnTempSex;

    /**
     * Only hopeId, hopeReplyId, UserId and reportType are put in the intent, so for a launch
     * through here init reads tapeId, defendantId and subHopeId as null.
     */
    public static void open(Context mContext, String hopeResultId, String userTo, String userFrom, String typeCode) {
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("hopeId", hopeResultId);
        intent.putExtra("hopeReplyId", userTo);
        intent.putExtra("UserId", userFrom);
        intent.putExtra("reportType", typeCode);
        mContext.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void viewBind() {
        mBind = ActivityReportBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    public void init() {
        // Every field is overwritten from the intent, so the defaults in the declarations never
        // survive this method; an absent extra becomes null.
        hopeId = getIntent().getStringExtra("hopeId");
        hopeReplyId = getIntent().getStringExtra("hopeReplyId");
        reportType = getIntent().getStringExtra("reportType");
        tapeId = getIntent().getStringExtra("tapeId");
        userId = getIntent().getStringExtra("UserId");
        defendantId = getIntent().getStringExtra("defendantId");
        subHopeId = getIntent().getStringExtra("subHopeId");
        // A message report keeps hopeReplyId and sends 0 for hopeId, and a user report does the
        // reverse, so addAccusation carries one real target id.
        if (REPORT_TYPE_MESSAGE.equals(reportType)) {
            setTitle(R.string.activity_report_message);
            hopeId = "0";
        } else if (REPORT_TYPE_USER.equals(reportType)) {
            setTitle(R.string.activity_report_user);
            hopeReplyId = "0";
        } else if (REPORT_TYPE_SUB_HOPE.equals(reportType)) {

        }
        LOG.i("HW", tapeId + "     " + defendantId + "   " + hopeReplyId);
        // mBind is used here, so viewBind must have run before init.
        mBind.report.setOnClickListener(v -> commit());
        mBind.reportType.setOnClickListener(v -> show());
    }


    @Override
    public void initData() {
        getAccusationTypes();

    }

    /**
     * 提交举报
     */
    public void commit() {
        accusation();
    }

    /**
     * 弹出类型列表
     */
    public void show() {
        // A new popup is built on each tap and filled from accusationTypes, so its positions
        // follow that list's order, which OnItemClickListener relies on.
        spinnerPopupWindow = new SpinnerPopupWindow(mActivity);
        spinnerPopupWindow.setOnItemClickLiserer(this);
        spinnerPopupWindow.addAll(accusationTypes);
        spinnerPopupWindow.show(mBind.showItem);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Utils.KeyBoard(mBind.etContent, true);
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }

    /**
     * 获取举报原因
     */
    public void getAccusationTypes() {
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getOtherServer().getAccusationTypes(),
                new MySubscriber<List<AccusationType>>(mActivity, null) {
                    @Override
                    public void onSuccess(List<AccusationType> types) {
                        LOG.i("HW", GSON.toJSONString(types));
                        // The last reason in the response becomes the default, so the form can be
                        // sent without opening the popup; with three reasons, index 2 fills
                        // etContent and accusationTypeId. An empty response leaves the id at 0.
                        accusationTypes.addAll(types);
                        if (types.size() > 0) {
                            mBind.etContent.setText(accusationTypes.get(types.size() - 1).getTypeName());
                            accusationTypeId = accusationTypes.get(types.size() - 1).getId();
                        }
                    }
                });
    }

    /**
     * 点击举报提交，数据校验
     */
    public void accusation() {

        // The checks stop at the first failure: empty text, then no reason, then the target picks
        // the call. A tapeId or defendantId is checked before reportType, and a launch that
        // reaches neither of the first two submit branches, including one with a null type, goes
        // to addAccusationV3.
        if (StringUtils.isEmpty(mBind.feedbackContent.getText().toString())) {
            showText("举报内容不能为空");
        } else if (accusationTypeId == 0) {
            showText("必须选择举报类型");

        } else if (StringUtils.isNotEmpty(tapeId) || StringUtils.isNotEmpty(defendantId)) {
            addAccusationV2();
        } else if (REPORT_TYPE_USER.equals(reportType) || REPORT_TYPE_MESSAGE.equals(reportType)) {
            addAccusation();
        } else {
            addAccusationV3();
        }

    }

    /**
     * 举报消息或用户
     */
    public void addAccusation() {
        // Sends both hopeId and hopeReplyId, one of them zeroed by init, together with the current
        // user's id and the typed text.
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getOtherServer().addAccusation(hopeId, hopeReplyId,
                UserSession.getUser().getId(), accusationTypeId, mBind.feedbackContent.getText().toString()), new MySubscriber<Object>(mActivity, "提交中...") {
            @Override
            public void onSuccess(Object responseResult) {
                showText("举报已经提交成功");
                finish();
            }
        });
    }

    /**
     * 带 tapeId 或被举报人的举报
     */
    public void addAccusationV2() {
        // hopeReplyId is not sent on this path; tapeId and defendantId name the target alongside
        // hopeId.
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getOtherServer().addAccusationV2(hopeId,
                UserSession.getUser().getId(), accusationTypeId, mBind.feedbackContent.getText().toString(), tapeId, defendantId), new MySubscriber<Object>(mActivity, null) {
            @Override
            public void onSuccess(Object responseResult) {
                mActivity.showText("已投诉");
                finish();
            }
        });
    }

    /**
     * 按 subHopeId 举报
     */
    public void addAccusationV3() {
        // Only subHopeId names the target here; hopeId and hopeReplyId are not sent.
        RxUtils.getInstance().setSubscribe(RetrofitUtils.getInstance().getOtherServer().addAccusationV3(UserSession.getUser().getId(), accusationTypeId,
                mBind.feedbackContent.getText().toString(), subHopeId), new MySubscriber<Object>(mActivity, null) {
            @Override
            public void onSuccess(Object responseResult) {
                showText("举报已经提交成功");
                finish();
            }
        });
    }

    @Override
    public void OnItemClickListener(int positon) {
        // positon indexes accusationTypes, the list that show hands to the popup; the picked name
        // replaces the default set after loading.
        mBind.etContent.setText(accusationTypes.get(positon).getTypeName());
        accusationTypeId = accusationTypes.get(positon).getId();

    }
}
