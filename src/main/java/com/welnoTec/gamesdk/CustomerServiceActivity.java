/*
 * Shows customer-service contacts by reusing the login layout. It hides the login block, shows the
 * customer block, and fills that block's labels from the CustomerService record saved in
 * SharePreUtil. Tapping the web label opens the official site in a browser, and the back button
 * closes the screen. Each label joins a string resource with the stored value.
 */
package com.welnoTec.gamesdk;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnoTec.gamesdk.entity.CustomerService;
import com.welnoTec.gamesdk.util.DeviceUtils;
import com.welnoTec.gamesdk.util.SharePreUtil;
import com.welnoTec.gamesdk.view.CustomerServiceLayoutModel;

/** 客服界面：沿用登录布局中的客服块，内容取自 SDK 运行配置 */
public class CustomerServiceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This layout holds both blocks, so it must keep the ll_login and ll_customer ids that are
		// looked up below.
		setContentView(findLayoutIdByName("pgame_sdk_activity_login"));
		findViewByName("ll_login").setVisibility(View.GONE);
		RelativeLayout ll_customer = (RelativeLayout) findViewByName("ll_customer");
		ll_customer.setVisibility(View.VISIBLE);
		// The model wraps the customer block and the display metrics; its text and button fields
		// are used below.
		CustomerServiceLayoutModel model = new CustomerServiceLayoutModel(this, ll_customer,
				getResources().getDisplayMetrics());
		// Final so the click listener can read it. It is read once, so values saved later do not
		// show until the screen is created again.
		final CustomerService customerService = new SharePreUtil(this).getCustomerService();
		// Each label is its string resource with the stored value appended; here serviceQQ follows
		// the talk-to text.
		model.tv_customer_talk_to.setText(findtAndMergeString("pgame_sdk_tv_customer_talk_to", customerService.serviceQQ));
		model.tv_customer_email.setText(findtAndMergeString("pgame_sdk_tv_customer_email", customerService.serviceEmail));
		model.tv_customer_visit_web.setText(findtAndMergeString("pgame_sdk_tv_customer_visit_web", customerService.officialSite));
		model.tv_customer_number.setText(findtAndMergeString("pgame_sdk_tv_customer_number", customerService.serviceTel));
		model.tv_customer_visit_web.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the same officialSite value that the label shows.
				DeviceUtils.openUrlByBrowser(CustomerServiceActivity.this, customerService.officialSite);
			}
		});
		model.btn_customer_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes only this screen; nothing is reported back to the SDK or the game.
				finish();
			}
		});
	}
}
