/*
 * Screen with two buttons, each building a fixed user JSON string, passing it with a server root
 * to UserInfoShare and then starting PandoraEntryActivity. The two handlers differ only in the
 * user values and in the integer "type" extra, 1 for button1 and 2 for button2.
 */
package com.qm.dms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.gardevo.androidutil.user.UserInfoShare;
import com.qm.aboutus.R;

import io.dcloud.PandoraEntryActivity;

public class DMSMainActivity extends Activity {
	private EditText pk;
	private EditText loginCode;
	private EditText userName;
	private EditText userCode758;
	private EditText role;
	private Button dealer_list = null;
	private Button factory_list = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout and view ids are resolved through the imported com.qm.aboutus.R.
		setContentView(R.layout.main_activity);
		// Runs after setContentView, since findViewById returns null until the layout is inflated.
		initView();

	}

	private void initView(){

		this.pk = findViewById(R.id.pk);
		this.loginCode = findViewById(R.id.loginCode);
		this.userName = findViewById(R.id.userName);
		this.userCode758 = findViewById(R.id.userCode758);
		this.role = findViewById(R.id.role);
		this.dealer_list = findViewById(R.id.button1);
		this.factory_list = findViewById(R.id.button2);

		this.dealer_list.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String pk = "6781";
				String userCode758 = "7586511";
				String loginCode = "demo_dealer01";
				String userName = "示例汽车销售服务有限公司 技术经理";
				String role = "VW_TECH_MANAGER";
				String pageCount = "50";
				// pk is spliced in unquoted, so it lands as a JSON number while the rest are
				// strings, e.g. "pk":6781 next to "pageCount":"50".
				String userJson = "{\"pageCount\":\""+pageCount+"\",\"role\":\""+role+"\",\"userCode758\":\""+userCode758+"\",\"loginCode\":\""+loginCode+"\",\"pk\":"+pk+",\"userName\":\""+userName+"\"}";

				String serverRoot = "https://test-server.example/test-access/";

				// Arguments are 0L, 1 and eight empty strings, then the user JSON and the server
				// root as the last two.
				UserInfoShare.setUserInfoShare(
						0L
						, 1
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, userJson
						, serverRoot);

				Intent intentDMS = new Intent(DMSMainActivity.this, PandoraEntryActivity.class);
				Bundle bundleTodmsMainActivity = new Bundle();
				// This extra, 1 here and 2 for the other button, is the only launch difference
				// between them.
				intentDMS.putExtra("type", 1);
				intentDMS.putExtras(bundleTodmsMainActivity);

				DMSMainActivity.this.startActivity(intentDMS);
			}
		});

		this.factory_list.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String pk = "45";
				String userCode758 = "0";
				String loginCode = "demo.user";
				String userName = "测试用户";
				String role = "VW_TECH_MANAGER";
				String pageCount = "50";
				// Same JSON shape as the first handler, with pk 45 giving "pk":45.
				String userJson = "{\"pageCount\":\""+pageCount+"\",\"role\":\""+role+"\",\"userCode758\":\""+userCode758+"\",\"loginCode\":\""+loginCode+"\",\"pk\":"+pk+",\"userName\":\""+userName+"\"}";

				String serverRoot = "https://test-server.example/test-access/";

				UserInfoShare.setUserInfoShare(
						0L
						, 1
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, ""
						, userJson
						, serverRoot);

				Intent intentDMS = new Intent(DMSMainActivity.this, PandoraEntryActivity.class);
				Bundle bundleTodmsMainActivity = new Bundle();
				intentDMS.putExtra("type", 2);
				intentDMS.putExtras(bundleTodmsMainActivity);

				DMSMainActivity.this.startActivity(intentDMS);
			}
		});
	}

}
