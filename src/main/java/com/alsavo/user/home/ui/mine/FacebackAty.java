/*
 * Shows a titled feedback screen from its layout and makes no network request.
 */
package com.alsavo.user.home.ui.mine;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty;

public class FacebackAty extends BaseToolbarAty {

    @Override
    public int getLayoutId() {
        return R.layout.face_back_aty;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("意见反馈");
    }

    @Override
    public void requestData() {

    }
}
