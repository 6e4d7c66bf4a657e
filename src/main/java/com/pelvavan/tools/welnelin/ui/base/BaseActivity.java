package com.pelvavan.tools.welnelin.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.exception.ApiException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;

import java.util.List;

/**
 * 新版界面的基类（FrameActivity 及引导、成绩单、支付结果等界面）：金额计算器的绑定、分类选择、
 * 帐本列表、打开网址、网络错误提示等公共操作，做法与旧的 BasicActivity 相同。
 */
public abstract class BaseActivity extends Activity {

	private CaculateDialog mCaculateDialog;

	/**
	 * 固定为竖屏
	 */
	protected void setOrientationScreen() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * 展开view
	 */
	protected final View inflateView(int layoutResId) {
		return getLayoutInflater().inflate(layoutResId, null);
	}

	/**
	 * 绑定打开计算器操作：点击 showViewId 打开计算器，结果显示在 valueViewId 上
	 */
	protected final CaculateDialog bindShowCaculateAction(int showViewId, int valueViewId, Double value) {
		mCaculateDialog = new CaculateDialog(this, null);
		mCaculateDialog.setBindedView(findViewById(showViewId), (TextView) findViewById(valueViewId));
		// 金额回显值
		mCaculateDialog.setMoneyValue(value);
		return mCaculateDialog;
	}

	protected CaculateDialog getCaculateDialog() {
		return mCaculateDialog;
	}

	/**
	 * 取得计算器的金额，不存在计算器对话框时返回0
	 */
	public Double getMoneyValueFromCaculate() {
		return mCaculateDialog != null ? mCaculateDialog.getMoneyValue() : 0.0;
	}

	protected String getEditText(int textViewId) {
		TextView textView = (TextView) findViewById(textViewId);
		return textView.getText().toString();
	}

	/**
	 * 显示选择分类的对话框，type 为 1 时是收入分类，0 时是支出分类
	 */
	protected void showCategoryDialog(DialogUtils.OnSelectItemListener onSelectItemListener, int type) {
		DialogUtils.showCategoryDialog(this, onSelectItemListener, type);
	}

	/**
	 * 显示选择帐本的对话框
	 */
	protected void showAccountBookSelectDialog(long accountBookId, boolean isAppendAll,
			DialogUtils.OnSelectItemListener onSelectItemListener) {
		DialogUtils.showAccountBookSelectDialog(this, accountBookId, isAppendAll, onSelectItemListener);
	}

	/**
	 * 生成帐本列表
	 */
	protected List<AccountBook> getAccountBookList(int structAccountBookType, boolean isAppendAll) {

		List<AccountBook> accountBooks = LogicFactory.getAccountBookLogic(getApplication()).listAccountBooks();
		// The "all" entry has id 0 and is appended at the end of the list returned by the logic
		// layer.
		if (isAppendAll) {
			accountBooks.add(new AccountBook(0L, getString(R.string.text_all_account_book)));
		}

		return accountBooks;
	}

	/**
	 * 通过浏览器打开特定的地址
	 * 
	 * @param url
	 *            要打开的地址
	 */
	protected void openUrl(String url) {
		Uri uri = Uri.parse(url);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	protected void showWebFailureMessage(Exception error) {
		// Non-web exceptions and unknown error codes both fall back to the generic network error
		// message.
		if (error instanceof ApiException) {
			ApiException webError = (ApiException) error;

			switch (webError.getCode()) {
			case 100:
				ToastUtils.show(this, R.string.text_login_require);
				break;
			case 2003: // 不正常的邮件
				ToastUtils.show(this, R.string.toast_msg_input_email);
				break;
			case 2000: // 没有选择城市
				ToastUtils.show(this, R.string.server_register_select_city);
				break;
			case 2001: // 邮件已注册
				ToastUtils.show(this, R.string.server_register_email_exist);
				break;
			case 2002: // 用户名已存在
				ToastUtils.show(this, R.string.server_register_username_exist);
				break;
			case 2005: // 登录失败
				ToastUtils.show(this, R.string.server_login_failed);
				break;
			case 2004: // 密码不正确
				ToastUtils.show(this, R.string.server_invalid_password);
				break;
			default:
				ToastUtils.show(this, R.string.text_unknown_net_error);
			}

		} else {
			ToastUtils.show(this, R.string.text_unknown_net_error);
		}
	}
}
