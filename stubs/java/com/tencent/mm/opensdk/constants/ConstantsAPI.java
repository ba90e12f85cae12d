// Stand-in for the unserved WeChat Open SDK: only the members the app calls.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {

    /** The type of a WeChat Pay answer (BaseResp.getType). */
    int COMMAND_PAY_BY_WX = 5;
}
