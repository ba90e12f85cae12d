// Stand-in for the unserved UMeng UMVerify (one-tap phone login) SDK: only the members the app calls.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
