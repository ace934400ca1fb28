// Stand-in for the uni-app / Weex host API (not served by any registry): the JS side's callback.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
