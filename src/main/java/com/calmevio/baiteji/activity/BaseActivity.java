/*
 * Base of the app's screens. onCreate stores the application context in Configs, sets the
 * subclass's layout and binds ButterKnife fields, then calls setcCreate, so bound views are ready
 * inside setcCreate.
 */
package com.calmevio.baiteji.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.calmevio.baiteji.Configs;

/**
 * 所有界面的基类：设置布局，绑定控件，然后调用 setcCreate()
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configs.context = getApplicationContext();
        setContentView(getLayout());
        ButterKnife.bind(this);
        setcCreate();
    }

    public abstract int getLayout();

    public abstract void setcCreate();
}
