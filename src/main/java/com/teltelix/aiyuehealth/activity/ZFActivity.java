/*
 * Screen that only inflates zf_activity; setcCreate adds no behaviour.
 */
package com.teltelix.aiyuehealth.activity;

import com.teltelix.aiyuehealth.R;

public class ZFActivity extends BaseActivity  {


    @Override
    public void setcCreate() {

    }

    @Override
    public int getLayout() {
        return R.layout.zf_activity;
    }

}
