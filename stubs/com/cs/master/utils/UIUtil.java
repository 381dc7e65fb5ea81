// Stand-in for the CSMaster SDK's UI helper: the default quit dialog.
package com.cs.master.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cs.master.callback.CSMasterQuitCallBack;

public class UIUtil {
    public static void showDefaultQuit(Context context, final CSMasterQuitCallBack callBack) {
        new AlertDialog.Builder(context)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.quit();
                    }
                })
                .setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.cancel();
                    }
                })
                .show();
    }
}
