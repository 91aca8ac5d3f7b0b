/*
 * Handles the result of an activation upload for one event type: a non-null result that reports
 * success is logged and stores true under "key_activated_type_" plus the event type in
 * PackageContextInfo (event type 3 gives "key_activated_type_3"), while any other result logs a
 * warning with its code and message.
 */
package app.core;

import com.lanvelia.data.BasicResult;
import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class ActivateCallback<T> implements Consumer<BasicResult> {

    @Override
    public final void accept(BasicResult result) {
        EliudLog.d("ActivateHelper", "result:" + result);
        if (result != null && result.isResultOk()) {
            EliudLog.i("ActivateHelper", "头条激活上传 | eventType=" + eventType+" | 上传成功");
            EliudLog.d("ActivateHelper", "activate is ok");
            ((PackageContextInfo.getInstance())).putBoolean("key_activated_type_" + eventType, true);
        } else {
            EliudLog.w("ActivateHelper", "activate Error");
            EliudLog.i("ActivateHelper", "头条激活上传 | eventType=" + eventType+" | 上传失败 | "+result.getCode()+":"+result.getMsg());
        }

    }

    /**
     * Fixed per instance; it becomes part of the stored key.
     */
    public final int eventType;

    public ActivateCallback(int eventType) {
        this.eventType = eventType;
    }
}
