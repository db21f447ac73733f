/*
 * Deprecated video-ad float tip controller kept as a lazy singleton. showTip and hideTip do
 * nothing, and getIns ignores its context.
 */
package com.talratra.guang.adcore.ad.controller;

import android.content.Context;

@Deprecated
public class VideoAdFloatController {

    public static volatile VideoAdFloatController instance ;

    public static VideoAdFloatController getIns(Context context){
        if(null == instance){
            synchronized (VideoAdFloatController.class){
                if(null == instance){
                    instance = new VideoAdFloatController();
                }
            }
        }
        return instance;
    }


    public void showTip(String s) {
    }


    public void hideTip() {
    }
}
