// Stand-in for the CSMaster SDK's result callback.
package com.cs.master.callback;

import com.cs.master.entity.CSMasterErrorInfo;

public interface CSMasterCallBack<T> {
    void onSuccess(T data);

    void onFailed(CSMasterErrorInfo errorInfo);
}
