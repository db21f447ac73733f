/*
 * Plain holder of a key, a category name and a description.
 */
package com.talratra.guang.pack.bean;

/**
 * assets/privacyconfig.json 中的一类应用：它的 key、类别名与必要个人信息的说明
 */
public class PrivacyCategoryBean {

    public String key;
    public String category;
    public String description;
}
