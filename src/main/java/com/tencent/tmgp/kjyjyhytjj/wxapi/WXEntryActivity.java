/*
 * Declares no members; all behavior comes from YSDKWXEntryActivity.
 */
package com.tencent.tmgp.kjyjyhytjj.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

public class WXEntryActivity extends YSDKWXEntryActivity {

}
