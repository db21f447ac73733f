package com.talratra.guang.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * SDK 页面的基类
 */
public class BaseActivity extends AppCompatActivity {
}
