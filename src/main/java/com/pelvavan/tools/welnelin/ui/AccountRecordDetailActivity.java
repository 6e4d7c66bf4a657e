/*
 * Shows one AccountRecord taken from the launching intent's "user_account_record_key" extra. Type
 * 11 records get the note layout; all other types get the full record layout. onCreate picks the
 * layout, builds the bottom buttons and menu, then fills the views, and onStart refreshes the
 * add-as-category control. Edit, delete, copy and move are handed to the shared
 * AccountRecordAction. An edited record that comes back in onActivityResult is copied into the
 * same object and the views are redrawn. mActionType and mResultIntent collect what happened, and
 * the overridden finish() always returns them with RESULT_OK.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.cyclictask.util.StringHelper;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.PictureUtils;
import com.pelvavan.tools.welnelin.utils.AccountDisplayUtils;
import com.pelvavan.tools.welnelin.utils.AppSettings;
import com.pelvavan.tools.welnelin.utils.MoneyUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.utils.StringUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class AccountRecordDetailActivity extends FrameActivity implements View.OnClickListener {

	private AccountLogic mAccountLogic;
	private AccountRecordAction mAction;
	AccountRecord mAccountRecord;
	/**
	 * Stays -1 until an action changes it: 1 after an edit or a move, and 5 or 2 after a delete.
	 * finish() sends the value under "extra_key_action_type".
	 */
	int mActionType = -1;
	/**
	 * One intent is reused for the whole lifetime, so extras added by several actions all reach
	 * the caller together.
	 */
	Intent mResultIntent = new Intent();
    private CategoryLogic mCategoryLogic;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not null-checked, and the type check just below dereferences it, so the launcher must
        // always supply this extra.
        mAccountRecord = (AccountRecord) getIntent().getSerializableExtra("user_account_record_key");
        mAction = AccountRecordAction.getInstance(this);
        mAccountLogic = LogicFactory.getAccountLogic(getApplication());
        mCategoryLogic = LogicFactory.getCategoryLogic(getApplication());
        // The layout must be set before initBottomMenus and updateView, because both look up views
        // by id in it.
        if (mAccountRecord.getType()==11) {
            setContentView(R.layout.note_detail);
        } else {
            setContentView(R.layout.account_record_detail);
        }
        initBottomMenus();
        updateView();
    }

    private void updateView() {
        if (mAccountRecord.getType() == 11) {
            updateNoteView();
        } else {
            updateAccountRecordView();
        }
    }

    private void updateNoteView() {
        TextView content = (TextView) findViewById(R.id.content);
        content.setText(mAccountRecord.getGain());
        
        TextView occurAt = (TextView) findViewById(R.id.occur_at);
        occurAt.setText(DateFormat.format("yyyy/MM/dd", mAccountRecord.getOccurAt()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start rather than once, so a category added while this screen was hidden
        // hides the control on return.
        if(mAccountRecord.getType()!=11){
            updateCategoryExistView();
        }
    }

    private void updateCategoryExistView() {
        // Category existence is checked by the record's name, the same name that onClick passes to
        // addAsCategory.
        boolean isCategoryExist = mCategoryLogic.isCategoryExist(mAccountRecord.getName());
        View addAsCategory = findViewById(R.id.add_category);
        addAsCategory.setOnClickListener(this);
        addAsCategory.setVisibility(isCategoryExist ? View.GONE : View.VISIBLE);
    }

	private void initBottomMenus() {
		Button btnModify = createBottomButton(R.id.btn_modify,
				R.string.menu_text_modify);
		Button btnDelete = createBottomButton(R.id.btn_delete,
				R.string.menu_text_delete);
		String copyMenu = getString(R.string.menu_text_copy);
		String moveMenu = getString(R.string.menu_text_move_to);
		String[] menus = new String[] { copyMenu, moveMenu };
		// The two menu strings are handled by position in onBottomMenuItemSelected (0 is copy, 1
		// is move), so their order here must match.
		setBottomMenu(new Button[] { btnModify, btnDelete }, menus);
	}

	@Override
	protected void onBottomButtonClicked(int buttonId) {
		switch (buttonId) {
		case R.id.btn_modify:
			modify();
			break;
		case R.id.btn_delete:
			delete();
			break;
		}
	}

	@Override
	protected void onBottomMenuItemSelected(int position) {
		switch (position) {
		case 0:
			// The copy itself is done by AccountRecordAction. The screen then closes without
			// changing mActionType.
			mAction.copy(mAccountRecord);
			finish();
			break;
		case 1:
			mAction.changeAccountBook(mAccountRecord,
					new AccountRecordAction.ActionCallback<Boolean>() {
						@Override
						public void onCallback(Boolean result) {
							mActionType = 1;// 如果移动流水到别的账本，也当做更新处理
							mResultIntent.putExtra(
									"user_account_record_key",
                                    mAccountRecord);
                            // After a move only the account-book row is redrawn, not the whole
                            // view.
                            updateAccountBookView();
						}
					});
			break;
		}
	}

    private void updateAccountRecordView() {
        // Returns early on a null record, although onCreate has already dereferenced it by this
        // point.
        if (mAccountRecord == null) {
            return;
        }
        // 账务名称
        TextView nameView = (TextView) findViewById(R.id.name);
        nameView.setText(mAccountRecord.getName());

        // 金额
        TextView moneyView = (TextView) findViewById(R.id.money);
        moneyView.setText(MoneyUtils.formatMoney(mAccountRecord.getMoney()));

        // 货币符号
        TextView currencyView = (TextView) findViewById(R.id.currency);
        currencyView.setText(mAccountRecord.getCurrencySign());
        
        //大写
        if (AppSettings.isChineseLocale()) {
            TextView upperMoneyView = (TextView) findViewById(R.id.upper_money);
            upperMoneyView.setAutoLinkMask(Linkify.ALL);
            upperMoneyView.setText(MoneyUtils.toChineseCapital(mAccountRecord.getMoney()));
        }

        // 帐务类型及说明
        TextView typeView = (TextView) findViewById(R.id.type);
        String typeText = getAccountRecordTypeText(mAccountRecord.getType());
        typeView.setText(typeText);
        // 详细说明文字，不显示则隐藏说明文字区域
        View gainView = findViewById(R.id.gain_box);
        TextView gainTextView = (TextView) findViewById(R.id.gain);
        String gain = mAccountRecord.getGain();
        if (StringUtils.isNotEmpty(gain)) {
            gainTextView.setText(gain);
            gainView.setVisibility(View.VISIBLE);
        } else {
            gainView.setVisibility(View.GONE);
        }

        Account account = mAccountRecord.getAccount();
        // 账务账户,不显示则不显示图标
        TextView accountNameView = (TextView) findViewById(R.id.account_name);
        ImageView iconView = (ImageView) findViewById(R.id.account_type_icon);
        // Re-reads the account by uid so the name and icon reflect stored data. If the lookup
        // returns null, the record's account is cleared and the row below shows "-".
        if(account!=null){
        	account = mAccountLogic.findAccount(account.getUid());
        	mAccountRecord.setAccount(account);
        }
        if (account != null) {
            String accountText = AccountDisplayUtils.getAccountAlias(this, account);
            accountNameView.setText(accountText);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(PictureUtils.getAccountIcon(account));
        } else {
            accountNameView.setText("-");
            iconView.setVisibility(View.GONE);
        }

        // 日期
        String dateFormat = "yyyy.MM.dd";
        TextView occurAt = (TextView) findViewById(R.id.occur_at);
        occurAt.setText(DateFormat.format(dateFormat, mAccountRecord.getOccurAt()));

        // 创建时间
        TextView createAt = (TextView) findViewById(R.id.create_at);
        String timeFormat = "yyyy.MM.dd kk:mm";
        createAt.setText(DateFormat.format(timeFormat, mAccountRecord.getCreateAt()));
        
        //账簿
        updateAccountBookView();

        //地址
        String address="";
        if(mAccountRecord.getAddress()!=null){
        	address = mAccountRecord.getAddress().getName();
        }
        View addresView = findViewById(R.id.field_address);
        if(StringHelper.hasText(address)){
            TextView addr = (TextView) findViewById(R.id.address);
            addresView.setVisibility(View.VISIBLE);
            addr.setText(address);
            
        }else{
        	addresView.setVisibility(View.GONE);
        }
        setPicView();
        
        checkRefView();
        
        // 头部统计信息
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mAccountRecord.getOccurAt());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.clear(Calendar.MILLISECOND);
        long startTime = c.getTimeInMillis();
        IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic(getApplication());
        AccountRecordDAOImpl.QueryCondition condition = new AccountRecordDAOImpl.QueryCondition();
        condition.setStartTime(startTime);
        condition.setEndTime(86400000L + startTime - 1L);
        // Index 1 fills the payout view and index 0 fills the income view. Each sum is wrapped in
        // <u> and rendered by Html.fromHtml to underline it.
        Map<String, Double>[] statistics = logic.queryStatistics(condition);
        String sum = "<u>".concat(logic.formatSum(statistics[1])).concat("</u>");
        TextView summary = (TextView) findViewById(R.id.detail_curr_day_payout);
        summary.setText(Html.fromHtml(sum));
        sum = "<u>".concat(logic.formatSum(statistics[0])).concat("</u>");
        summary = (TextView) findViewById(R.id.detail_curr_day_income);
        summary.setText(Html.fromHtml(sum));
    }

    /**
     * Only the first entry of the picture list is shown. It is decoded off the main thread, and
     * the loading indicator stays visible until onPostExecute.
     */
    private void setPicView() {
        final View pic_loading = findViewById(R.id.loading_pic);
        final ImageView pic = (ImageView) findViewById(R.id.pic);
        View picLayout = findViewById(R.id.pic_layout);
        // Clears any earlier bitmap, because updateView runs again after an edit and the picture
        // may have changed or been removed.
        pic.setImageDrawable(null);
        String name=null;
        List<String> picList = mAccountRecord.getPicList();
		if(picList==null||picList.isEmpty()){
        	 name=null;
        }else{
        	 name=picList.get(0);
        }
        if(name==null){
        	picLayout.setVisibility(View.GONE);
        }else{
        	pic_loading.setVisibility(View.VISIBLE);
        	picLayout.setVisibility(View.VISIBLE);
            new AsyncTask<String, Void, Bitmap>() {
                String mFileName;

                @Override
                protected Bitmap doInBackground(String... params) {
                    // Saved here so the click listener added in onPostExecute can resolve the full
                    // file for the external viewer.
                    mFileName = params[0];
                    return PictureUtils.loadPicture(
                            AccountRecordDetailActivity.this, mFileName);
                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                openImage(PictureUtils.getPictureFile(mFileName));
                            } catch (SDCardUtils.StorageException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    pic.setImageBitmap(result);
                    pic_loading.setVisibility(View.GONE);
                }
            }.execute(name);
		}
    }

    /**
     * Looks up the record that refUid points to. When it exists, an icon is placed in the title
     * bar that opens that record's detail screen and closes this one.
     */
    private void checkRefView() {
        IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic(getApplication());
        final AccountRecord record = logic.findRecord(mAccountRecord.getRefUid());
        if(record!=null){
            ImageView refView = new ImageView(this);
            refView.setBackgroundResource(R.drawable.ico_ref);
            refView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountRecordAction.getInstance(AccountRecordDetailActivity.this).detail(record);
                    finish();
                }
            });
            setTitleRightView(refView);
        }
    }

    /**
     * Also called from the move callback. When the book is not found, the colour swatch is hidden
     * but the name text keeps its old value.
     */
    final void updateAccountBookView() {
        if(mAccountRecord.getType()!=11){
            //账簿
            AccountBook book = LogicFactory.getAccountBookLogic(getApplication()).findById(mAccountRecord.getAccountBookId());
            TextView acName = (TextView) findViewById(R.id.account_book_name);
            TextView acColor = (TextView) findViewById(R.id.book_color);
            if(book!=null){
            	acName.setText(book.getName());
            	acColor.setVisibility(View.VISIBLE);
            	acColor.setBackgroundColor(book.getRgbColor());
            }else{
            	acColor.setVisibility(View.GONE);
            }
        }
    }
	
	/**
	 * finish() is reached only when the delete reports success; otherwise the screen stays open.
	 * Record types 10 and 9 report action 5 to the caller, and every other type reports 2.
	 */
	private void delete() {
		mAction.delete(mAccountRecord,
				new AccountRecordAction.ActionCallback<Boolean>() {
					@Override
					public void onCallback(Boolean result) {
						if (result) {
							int type = mAccountRecord.getType();
							if (type == 10
									|| type == 9) {
								mActionType = 5;
							} else {
								mActionType = 2;
							}
							finish();
						}
					}
				});
	}

	/**
	 * The edited record comes back through onActivityResult, which copies it into mAccountRecord.
	 */
	private void modify() {
		mAction.modify(mAccountRecord);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are not checked. Any returned intent that carries the
        // record extra is applied as an edit.
        if (data != null) {
            AccountRecord actualAccountRecord = (AccountRecord) data.getSerializableExtra("user_account_record_key");
            if (actualAccountRecord != null) {
                // Copies into the existing object rather than replacing it, so code holding
                // mAccountRecord sees the new values.
                mAccountRecord.copyFrom(actualAccountRecord);
                mActionType = 1;
                mResultIntent.putExtra("user_account_record_key", mAccountRecord);
                updateView();
            }
        }
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish() is called only for Back, and only when the base class reported the key handled,
		// so the result goes through the overridden finish().
		boolean result = super.onKeyDown(keyCode, event);
		if (result) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
			}
		}
		return result;
	}
	
	@Override
	public void finish() {
		// Every close path reports RESULT_OK. The caller tells outcomes apart only by this action
		// type, which is -1 when nothing changed.
		mResultIntent.putExtra("extra_key_action_type", mActionType);
		setResult(RESULT_OK, mResultIntent);
		super.finish();
	}

    final void openImage(File fileName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the external image viewer start as a separate task. The data is a file Uri
        // for the picture.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(fileName), "image/*");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // add_category is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.add_category:
                mAction.addAsCategory(mAccountRecord.getName(), mAccountRecord.getType());
                break;
        }
    }
}
