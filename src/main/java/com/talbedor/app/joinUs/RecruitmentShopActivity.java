/*
 * Reuses the whole rider sign-up screen; only the title and the endpoint it posts to differ.
 */
package com.talbedor.app.joinUs;

/**
 * 商家入驻: the rider form sent to /user/personal/business/join.
 */
public class RecruitmentShopActivity extends RecruitmentRiderActivity {

    @Override
    protected String getFormTitle() {
        return "商家入驻";
    }

    @Override
    protected String getJoinPath() {
        return "/user/personal/business/join";
    }
}
