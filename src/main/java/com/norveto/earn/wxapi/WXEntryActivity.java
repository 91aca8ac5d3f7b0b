/*
 * Receives callbacks from the WeChat SDK. On creation and on each new intent, the intent goes to
 * the shared IWXAPI from WxMiniProgramLauncher, which calls back onReq or onResp. Requests are
 * only logged. A mini program launch response logs its extMsg, opens MainActivity with the from_wx
 * flag, and closes this activity. If the shared API is null, intents are ignored.
 */
package com.norveto.earn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvelia.global.util.EliudLog;
import com.elrivel.MainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.core.WxMiniProgramLauncher;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	public IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EliudLog.d("AAAAAAAAAA", "--------create----------");
		wxApi = WxMiniProgramLauncher.getInstance().getApi();
		// Any exception from intent handling is printed, so creation still completes.
		try {
			if(wxApi!=null) {
				wxApi.handleIntent(getIntent(), this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent.
		setIntent(intent);
		if (wxApi != null) {
			wxApi.handleIntent(intent, this);
		}
	}

	@Override
	public void onReq(BaseReq baseReq) {
		EliudLog.d("AAAAAAAAAA", "------req " + baseReq);
	}

	@Override
	public void onResp(BaseResp baseResp) {
		EliudLog.d("AAAAAAAAAA", "------resp " + baseResp);
		// Other response types are only logged, and the activity stays open.
		if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
			// The cast holds because the type was checked above.
			WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
			String extraData = launchMiniProResp.extMsg;
			EliudLog.d("AAAAAAAAAA", "------extraData " + extraData);
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("from_wx", true);
			startActivity(intent);
			// Closes this activity so it does not stay beneath MainActivity.
			finish();
		}

	}
}
