/*
 * Lets the current user change their password. setupViews styles the inherited header, binds three
 * input fields and creates the model. The submit ripple validates the input and, if it passes,
 * sends the hashed values through ResetPswFixModel. The reply arrives in loadDataSuccess, matched
 * by the model's TAG, which closes the screen on success and shows the server's message otherwise.
 */
package com.qualeria.culturalJj.mvc.view.Account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.andexert.library.RippleView;
import com.qualeria.culturalJj.R;
import com.qualeria.culturalJj.application.MyApplication;
import com.qualeria.culturalJj.base.BaseMvcActivity;
import com.qualeria.culturalJj.customView.CommitRippleView;
import com.qualeria.culturalJj.entity.ResultBean;
import com.qualeria.culturalJj.mvc.model.Account.ResetPswFixModel;
import com.qualeria.culturalJj.util.ContentUtil;
import com.qualeria.culturalJj.util.MD5Utils;
import com.qualeria.culturalJj.util.MyUtil;
import com.qualeria.culturalJj.util.StatusBarUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description : 密码修改Activity
 */

public class FixPswActivity extends BaseMvcActivity {

    private EditText pswEt,psw2Et,psw3Et;
    private CommitRippleView toCommitRv;
    private ResetPswFixModel fixPswModel;

    @Override
    protected int getLayoutId() {
        // Status bar styling is done here as a side effect, so it is applied whenever the base
        // class asks for the layout.
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this,R.color.windowBackground_gray);
        return R.layout.activity_account_fixpsw;
    }

    @Override
    protected boolean isUseDefaultHeader() {
        return true;
    }

    @Override
    protected boolean isUseDefaultLoading() {
        return true;
    }

    @Override
    protected boolean isUseDefaultBroadCastReceiver() {
        return true;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // toolbar, backRv, backIv and titleTv are inherited and used directly, so they must
        // already be set up before this method runs.
        toolbar.setBackgroundColor(getResources().getColor(R.color.windowBackground_gray));
        backRv.setVisibility(View.VISIBLE);
        backIv.setVisibility(View.VISIBLE);
        backIv.setImageResource(R.mipmap.left_arrow_black);
        titleTv.setText("修改密码");
        titleTv.setTextColor(getResources().getColor(R.color.text_dark));

        pswEt = findViewById(R.id.et3);
        psw2Et = findViewById(R.id.et4);
        psw3Et = findViewById(R.id.et5);
        toCommitRv = findViewById(R.id.tocommit_rv);

        // Created once and reused, so its TAG stays constant for matching replies in
        // loadDataSuccess.
        fixPswModel = new ResetPswFixModel();
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finishHasAnim();
            }
        });
        toCommitRv.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {

                // psw1 is only checked for being empty, psw2 and psw3 must match, and only psw1
                // and psw2 are sent.
                String psw1 = pswEt.getText().toString();
                String psw2 = psw2Et.getText().toString();
                String psw3 = psw3Et.getText().toString();
                if(MyUtil.isEmpty(psw1)){
                    ContentUtil.makeToast(FixPswActivity.this,"请输入密码");
                }else if(psw2==null || psw3 == null || !psw2.equals(psw3)){
                    ContentUtil.makeToast(FixPswActivity.this,"密码不一致");
                }else if(psw2.length()<6){
                    // A short password gets this specific message before the rule check below; for
                    // example, "ab1" stops here.
                    ContentUtil.makeToast(FixPswActivity.this,"密码不能小于6位");
                }else {
                    // 验证密码规则
                    String reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
                    // The pattern rejects all-digit and all-letter input and allows only 6 to 20
                    // ASCII letters and digits: "abc123" passes, "123456" and "abcdef" fail,
                    // "abc_123" fails on the underscore, and 21 characters fail on length.
                    Pattern pattern = Pattern.compile(reg);
                    Matcher matcher = pattern.matcher(psw2);
                    if(!matcher.matches()){
                        ContentUtil.makeToast(FixPswActivity.this,"密码必须包含字母和数字，长度6-20位");
                    }else {
                        // Both sent values go through MD5Utils.MD5 first, and the model's TAG is
                        // passed so the reply can be recognised.
                        String uid = MyApplication.getUserinfo().getUserId();
                        requestNetWorkData(fixPswModel.post(uid, MD5Utils.MD5(psw1), MD5Utils.MD5(psw2)),
                                fixPswModel.TAG);
                    }


                }
            }
        });
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        // Only replies tagged with this model's TAG are handled here; any other tag is ignored.
        if(requestTag.equals(fixPswModel.TAG)){
            ResultBean bean = (ResultBean) data;
            // Status "0" counts as success; comparing from the literal avoids a
            // NullPointerException when the status is missing, and on failure the data field is
            // shown as the message.
            if("0".equals(bean.getStatus())){
                ContentUtil.makeToast(this,"修改成功");
                finishHasAnim();
            }else {
                ContentUtil.makeToast(this,bean.getData());
            }
        }
    }
}
