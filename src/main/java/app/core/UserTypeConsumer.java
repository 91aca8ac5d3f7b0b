/*
 * Handles a config response. On success it refreshes the presenter's view, Base64-decodes the
 * payload, DES-decrypts it with the stored key and parses it with Gson. It then copies two
 * variables from the first item whose business code contains user_type into ChannelChecker. On
 * failure it hides the view if one exists. A null payload ends quietly, while a missing item or
 * variable list raises a NullPointerException to the stream.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.utils.Base64Util;
import com.module.fzztlibrary.data.ZTDataResult;
import com.module.fzztlibrary.data.ZTItemData;

import java.util.List;
import com.google.gson.Gson;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 简单说明：UserTypeConsumer 消费远端配置里的用户类型信息。
 */
public final class UserTypeConsumer<T> implements Consumer<ZTDataResult> {
    public final ZtPresenterImpl presenter;
    public final String secretKey;

    public UserTypeConsumer(ZtPresenterImpl presenter, String str) {
        this.presenter = presenter;
        this.secretKey = str;
    }

    @Override
    public final void accept(ZTDataResult it) throws Exception {
        // The refresh comes before decoding, so it happens even when decryption or parsing throws
        // afterwards.
        if (it.isResultOk()) {
            ZtPresenterImpl.getView(this.presenter).refresh();
            ZTDataResult.DataResult data = it.getData();
            String data2 = data != null ? data.getData() : null;
            if (data2 != null) {
                String castToBase64 = Base64Util.decode(data2);
                String decryptData = new DesCipher2(DesCipher2.toKeyBytes(this.secretKey)).decrypt(castToBase64);
                EliudLog.v(ZtPresenterImpl.getTag(this.presenter), "decryptData：" + decryptData);
                ZTItemData ztData = new Gson().fromJson(decryptData, ZTItemData.class);
                List<ZTItemData.ItemData> items = ztData.getItems();
                if (items != null) {
                    int itemSize = items.size();
                    for (int itemI = 0; itemI < itemSize; itemI++) {
                        // Matches with a contains check rather than equality, and only the first
                        // matching item is processed before returning.
                        if (StringMatcher.contains(items.get(itemI).getBusiness_code(), "user_type", false, 2, null)) {
                            List<ZTItemData.VariableData> variables = items.get(itemI).getVariables();
                            if (variables != null) {
                                int variablesSize = variables.size();
                                for (int varI = 0; varI < variablesSize; varI++) {
                                    // Every matching variable overwrites the earlier value, so the
                                    // last match in the list wins.
                                    if (StringMatcher.contains(variables.get(varI).getVar_key(), "user_type_list", false, 2, null)) {
                                        ChannelChecker.INSTANCE.setChannelCode(variables.get(varI).getVar_value());
                                    } else if (StringMatcher.contains(variables.get(varI).getVar_key(), "user_value", false, 2, null)) {
                                        ChannelChecker.INSTANCE.setReferrer(variables.get(varI).getVar_value());
                                    }
                                }
                                return;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            return;
        }
        // On a failed result, hides the view only when one is attached.
        LoadableView view = ZtPresenterImpl.getView(this.presenter);
        if (view != null) {
            view.hide();
        }
    }
}
