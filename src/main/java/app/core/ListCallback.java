/*
 * OkHttp callback that fills AdManager2's ad list. It parses the JSON reply, stores the parsed ads
 * on the owner and posts a result, error or JSON-failure task to the owner's handler, so follow-up
 * work runs on that handler's thread.
 */
package app.core;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListCallback implements Callback{
    public final AdManager2 owner;
    public final TaskView listener;

    public ListCallback(AdManager2 owner, TaskView listener) {
        this.owner=owner;
        this.listener=listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures only show an empty message, and this call is made directly from the OkHttp
        // callback, not posted to the handler.
        listener.showMessage("");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // body().string() reads the whole body at once and closes it, so it can be read only once.
        String results=response.body().string();
        Log.i("result111111",results);

        try {
            // The list is cleared before parsing, so an error reply or malformed JSON leaves it
            // empty.
            owner.adList.clear();
            JSONObject response2 = new JSONObject(results);
            // getString throws when result or error is absent, which lands in the JSONException
            // handler below.
            if(response2.getString("result").equals("error")){
                String error=response2.getString("error");
                owner.handler.post(new StringDispatchTask(this,error));
            }
            else{
                // The list value is read as a string and parsed again, which works because
                // getString turns a JSON array value into its text form.
                JSONArray adsArray= new JSONArray(response2.getString("list"));
                owner.adList= AdManager2.parseAds(owner,adsArray);
                owner.handler.post(new DelayedRunnable(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            owner.handler.post(new JsonErrorReporter(this, e));
        }
    }
}
