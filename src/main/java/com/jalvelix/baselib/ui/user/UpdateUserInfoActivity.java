/*
 * Edits one field of the cached user: nickname, sex, mobile, signature or job, chosen by the
 * upField extra. initData loads the cached user, shows only the views for that field, sets the
 * length limit and wires live character counters. The sex buttons change user at once, and save
 * copies the edited text into the same user object, checks nickname and job, and hands off to
 * update. update stores the object back in the session cache, closes the screen and calls the view
 * model, so init must have created the view model first.
 */
package com.jalvelix.baselib.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.jalvelix.baselib.R;
import com.jalvelix.baselib.base.BaseActivity;
import com.jalvelix.baselib.databinding.ActivityUpdateUserInfoBinding;
import com.jalvelix.baselib.model.User;
import com.jalvelix.baselib.ui.user.viewModel.UserViewModel;
import com.jalvelix.baselib.utils.GSON;
import com.jalvelix.baselib.utils.LOG;
import com.jalvelix.baselib.utils.StringUtils;
import com.jalvelix.baselib.utils.UserSession;
import com.jalvelix.baselib.utils.Utils;

public class UpdateUserInfoActivity extends BaseActivity implements View.OnTouchListener {
    private ActivityUpdateUserInfoBinding mBind;
    UserViewModel userViewModel;
    /**
     * Limit shown after the slash in the counter; initData sets it per field (10 for nickname, 16
     * for mobile, 8 for job), and the sign field uses a fixed 40 instead.
     */
    int contentLength = 10;

    @Override
    public void viewBind() {
        mBind = ActivityUpdateUserInfoBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
    }

    @Override
    public void init() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
    }

    User user;
    String upfield;

    @Override
    public void initData() {
        mBind.llContent.setOnTouchListener(this);
        user = UserSession.getCacheUser();
        upfield = getIntent().getStringExtra("upField");
        LOG.i("HW", GSON.toJSONString(user));
        // With no cached user the method returns before any listener is attached, so the save and
        // sex buttons do nothing.
        if (user == null) {
            return;
        }
        if ("nickName".equals(upfield)) {
            contentLength = 10;
            mBind.content.setText(user.getNickName());
            mBind.llSex.setVisibility(View.GONE);
            mBind.rlSign.setVisibility(View.GONE);
            setTitle("修改昵称");
            mBind.tvContentSize.setText(mBind.content.getText().toString().length() + "/" + contentLength);
            mBind.tvContentSize.setVisibility(View.VISIBLE);
        } else if ("sex".equals(upfield)) {
            setTitle("更改性别");
            mBind.llSex.setVisibility(View.VISIBLE);
            mBind.content.setVisibility(View.GONE);
            mBind.rlSign.setVisibility(View.GONE);
            // Any sex other than F, including null, shows male as checked.
            if ("F".equals(user.getSex())) {
                mBind.man.setCompoundDrawablesWithIntrinsicBounds(0, 0, normal, 0);
                mBind.female.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked, 0);
            } else {
                mBind.man.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked, 0);
                mBind.female.setCompoundDrawablesWithIntrinsicBounds(0, 0, normal, 0);
            }
        } else if ("mobile".equals(upfield)) {
            // Mobile sets the limit but does not write the counter here; its text is written only
            // once the watcher below fires.
            contentLength = 16;
            mBind.content.setText(user.getPhoneNum());
            mBind.llSex.setVisibility(View.GONE);
            mBind.rlSign.setVisibility(View.GONE);
            setTitle("设置电话");
        } else if ("sign".equals(upfield)) {
            setTitle("个性签名");
            mBind.etSign.setText(user.getSign());
            mBind.llSex.setVisibility(View.GONE);
            mBind.content.setVisibility(View.GONE);
            mBind.signContentSize.setText(mBind.etSign.getText().length() + "/40");
        } else if ("jobs".equals(upfield)) {
            contentLength = 8;
            setTitle("修改职业");
            mBind.content.setText(user.getJob());
            mBind.llSex.setVisibility(View.GONE);
            mBind.rlSign.setVisibility(View.GONE);
            mBind.tvContentSize.setText(mBind.content.getText().toString().length() + "/" + contentLength);
            mBind.tvContentSize.setVisibility(View.VISIBLE);
        }
        // Moves the cursor to the end of whatever text was placed above.
        if (mBind.content.getText() != null) {
            mBind.content.setSelection(mBind.content.getText().length());
        }
        mBind.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //内容改变时，更新显示的字数
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit is read on each change, so it reflects the value chosen above; a
                // 4-character nickname shows 4/10.
                int currentTextLength = mBind.content.getText().length();
                mBind.tvContentSize.setText(currentTextLength + "/" + (contentLength));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBind.etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //内容改变时，更新显示的字数
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentTextLength = mBind.etSign.getText().length();
                mBind.signContentSize.setText(currentTextLength + "/40");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBind.man.setOnClickListener(v -> isman());

        mBind.female.setOnClickListener(v -> isFemale());

        mBind.tvSaveInfo.setOnClickListener(v -> save());
    }

    /**
     * Instance initializers run at construction, before initData, so these ids are already set
     * when the sex branch above uses them.
     */
    int checked = R.drawable.circle_checkbox_checked;
    int normal = R.drawable.circle_checkbox_normal;

    public void isman() {
        mBind.man.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked, 0);
        mBind.female.setCompoundDrawablesWithIntrinsicBounds(0, 0, normal, 0);
        user.setSex("M");
    }


    public void isFemale() {
        mBind.man.setCompoundDrawablesWithIntrinsicBounds(0, 0, normal, 0);
        mBind.female.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked, 0);
        user.setSex("F");
    }

    /**
     * 更新用户资料
     */
    public void save() {
        // Each branch writes the text into user before validating it, so a rejected value still
        // stays on the object. isman and isFemale set the sex when tapped; its branch only saves.
        if ("nickName".equals(upfield)) {
            user.setNickName(mBind.content.getText().toString());
            if (StringUtils.isNotEmpty(mBind.content.getText().toString())) {
                // Counts Java chars: a 10-character name is accepted, while an 11-character one
                // only shows the message and update is not called.
                if (user.getNickName().length() <= 10) {
                    update();
                } else {
                    showText("昵称的长度必须在10个汉字以内");
                }
            } else {
                showText("昵称不能为空");
            }
        } else if ("sex".equals(upfield)) {
            update();
        }
        /**
         *修改手机
         */
        else if ("mobile".equals(upfield)) {
            // Mobile and sign values are saved without an empty or length check.
            user.setPhoneNum(mBind.content.getText().toString());
            update();
        } else if ("sign".equals(upfield)) {//个性签名
            user.setSign(mBind.etSign.getText().toString());
            update();
        } else if ("jobs".equals(upfield)) {
            user.setJob(mBind.content.getText().toString());
            if (StringUtils.isNotEmpty(mBind.content.getText().toString())) {
                if (user.getJob().length() <= 8) {
                    update();
                } else {
                    showText("最多8个字哦");
                }
            } else {
                showText("职业不能为空");
            }
        }

    }

    public void update() {
        LOG.i("HW", GSON.toJSONString(user) + "             &&null");
        UserSession.setCacheUser(user);
        // finish only schedules closing, so updateUser still runs in this call, after the cache
        // has been updated.
        finish();
        userViewModel.updateUser();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Registered on llContent in initData; returning false lets the touch go on to the view's
        // normal handling.
        Utils.KeyBoard(mBind.content, true);
        return false;
    }
}
