/*
 * OkHttp callback that stores the response body text in the AdManager2's bannerFlag field.
 */
package app.core;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResponseCallback implements Callback{
    public ResponseCallback(AdManager2 ad){
        this.ad=ad;
    }

    @Override
    public void onFailure(Call call, IOException e){

    }
    @Override
    public void onResponse(Call call, Response response)
    {
        try {
            // string() reads the whole body; any error while reading is printed and bannerFlag
            // keeps its old value. OkHttp runs this on its own worker thread, not the main thread.
            String result = response.body().string();
            Log.i("--------", "result:" + result);
            ad.bannerFlag = result;
        }catch(Throwable e){
            e.printStackTrace();
        }
    }
    public final AdManager2 ad;
}
