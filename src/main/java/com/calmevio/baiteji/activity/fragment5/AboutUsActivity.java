/*
 * Shows the app's label and version name, with a control that finishes the screen.
 */
package com.calmevio.baiteji.activity.fragment5;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.calmevio.baiteji.R;
import com.calmevio.baiteji.activity.BaseActivity;

/**
 * 关于我们：应用名称与版本
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void setcCreate() {
        findViewById(R.id.AboutUsActivity_Finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.AboutUsActivity_Name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // getPackageInfo declares NameNotFoundException. If it is thrown, the error is only
        // printed and the version view keeps whatever the layout put in it.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.AboutUsActivity_Version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
