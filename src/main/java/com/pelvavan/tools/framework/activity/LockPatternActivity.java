/*
 * Shows a pattern-lock grid and either records a new pattern password or checks an entered one,
 * reporting the outcome as the activity result. onCreate reads every setting from the launching
 * Intent's extras. Each finished pattern flows from onPatternDetected through a length check and
 * an optional hex digest, then to the setting or authentication handler. Authentication refuses
 * all patterns for a cool-down period after too many misses in a row. finish() always passes the
 * last result code and the extras bundle to a listener method found by reflection, and an optional
 * timer closes the screen after a period without input.
 */
package com.pelvavan.tools.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.pelvavan.tools.framework.R;
import com.pelvavan.tools.framework.view.LockPatternView;
import com.pelvavan.tools.framework.view.LockPatternView.Cell;
import com.pelvavan.tools.framework.view.LockPatternView.DisplayMode;
import com.pelvavan.tools.framework.view.PatternEncoder;
import com.pelvavan.tools.welnelin.utils.HexUtils;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 用来模仿手机上经常在解锁屏幕的手势图案。也可用来设置密码。
 * 通过getAuthIntent设置校验密码，getSettingIntent设置密码。返回RESULT_OK表示成功，否则失败。
 * @param INPUT_TYPE 为INPUT_TYPE_SETTING时，立即设置密码。否则为校验密码。
 * @param PASSWORD 在校验密码时，表示预期密码。设置成功时，通过Intent得到PASSWORD。
 * @param MIN_INPUT_COUNT 输入密码的最小密码长度，默认为4.
 * @param DIGEST_TYPE 使用哪种编码方式对输入密码编码，默认不编码。
 * @param IS_IN_STEALTH_MODE 是否在隐身模式中使用。
 * @param SECOND_PASSWORD 备用密码。
 * @param COOL_DOWN_COUNT 连续出错时冷却的输入次数，默认为5.
 * @param COOL_DOWN_TIME 连续出错时冷却的时间。默认为600,000毫秒。
 * @param AUTO_FINISH_TIME 超过规定时间未输入时自动关闭，默认为0，即不自动关闭。
 * @param DESCRIPTION 描述文字。
 * @param ON_FINISH_LISTENER 关闭本activity时，调用其上带FinishCallback注解的方法。
 */
public class LockPatternActivity extends Activity implements
                                                  LockPatternView.onPatternListener {
	private static final String TAG = "LockPatternActivity";
	/**
	 * Result code set when Back is pressed, so onFinish can tell this case apart from RESULT_OK
	 * and RESULT_CANCELED.
	 */
	private static final int RESULT_VALUE = 5;
	private static final int DEFAULT_COOL_DOWN_TIME = 600000;
	private static final int DEFAULT_COOL_DOWN_COUNT = 5;	
	private static final int DEFAULT_MIN_INPUT_COUNT = 4;
	private static final int DEFAULT_AUTO_FINISH_TIME = 0;	
    public static final String AUTO_FINISH_TIME = "auto_finish_time";
	public static final String IS_KEEP_SCREEN_UNLOCK = "is_keep_screen_unlock";
	private Serializable mListener;
    /**
     * Copy of the last code given to setResult, kept because finish() has to pass it to onFinish.
     */
    private int mResultCode;

	public static final int INPUT_TYPE_AUTHENTICATE = 1;
    public static final int INPUT_TYPE_SETTING = 2;
    public static final String INPUT_TYPE = "input_type";
    public static final String PASSWORD = "password";
    public static final String MIN_INPUT_COUNT = "min_input_count";
    public static final String DIGEST_TYPE = "digest_type";
    public static final int DIGEST_TYPE_NONE = 0;
    public static final int DIGEST_TYPE_MD5 = 1;
    public static final int DIGEST_TYPE_SHA1 = 2;
    public static final int DIGEST_TYPE_SHA256 = 3;
    public static final String IS_IN_STEALTH_MODE = "is_in_stealth_mode";
    public static final String SECOND_PASSWORD = "second_password";
    public static final String COOL_DOWN_COUNT = "cool_down_count";
    public static final String COOL_DOWN_TIME = "cool_down_time";
    public static final String ICON="icon";
    public static final String TITLE="title";
    public static final String DESCRIPTION="description";
    public static final String ON_FINISH_LISTENER="on_finish_listener";    

    private MessageDigest mMessageDigest;
    private LockPatternView mLockPatternView;
    private int mMinInputCount;
    private int mCoolDownCount;
    private int mCoolDownTime;
    private int mDigestType;
    private String mPassword;
    private String mSecondPassword;
    private int mInputType;
    private int mOrientation;
    private boolean mInStealthMode;
    /**
     * Wall-clock time of the last touch on the grid, compared against mAutoFinishTime by
     * finishIfTimeOut.
     */
    private long mInputTime;
    private long mAutoFinishTime;
    private String description;
    /**
     * The launching Intent's extras; in setting mode the confirmed password is also put into it
     * before onFinish receives it.
     */
    private Bundle mData;
    private boolean mIsKeepScreenUnlock;
    private int mErrorCount;
    /**
     * Deadline on the SystemClock.elapsedRealtime() timebase, which wall-clock changes do not
     * move; 0 means no cool-down has started yet.
     */
    private long mCoolDownUntil;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts as canceled, so any exit without a successful pattern reports RESULT_CANCELED
        // unless Back replaces it.
        setResultEx(RESULT_CANCELED);
        
        Bundle data=getIntent().getExtras();        
        if(data==null){
        	Log.w(TAG, "There is no extra-data in Intent");
        	finish();
        }else{
        	initActivity();        
            initData(data);
            initLockPatternView();
            refreshInputTime();
            startAutoFinishTimerIfNeed();
        }
        
    }
    

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending auto-finish tasks so none runs after the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
	}


	private void initActivity() {
		setContentView(R.layout.lock_pattern);  
	}

	@SuppressWarnings("deprecation")
	private void initData(Bundle data) {
		mData=data;
    	mMinInputCount = data.getInt(MIN_INPUT_COUNT, DEFAULT_MIN_INPUT_COUNT);
    	mDigestType=data.getInt(DIGEST_TYPE, DIGEST_TYPE_NONE);
        mInputType=data.getInt(INPUT_TYPE, INPUT_TYPE_AUTHENTICATE);
        // In setting mode mPassword starts as null, which handleSettingPassword reads as "no first
        // entry yet".
        mPassword=mInputType==INPUT_TYPE_AUTHENTICATE?data.getString(PASSWORD):null;
        mSecondPassword=mInputType==INPUT_TYPE_AUTHENTICATE?data.getString(SECOND_PASSWORD):null;        
        mCoolDownCount = data.getInt(COOL_DOWN_COUNT,
                DEFAULT_COOL_DOWN_COUNT);
        mCoolDownTime=data.getInt(COOL_DOWN_TIME, DEFAULT_COOL_DOWN_TIME);
        mAutoFinishTime=data.getLong(AUTO_FINISH_TIME, DEFAULT_AUTO_FINISH_TIME);
        mIsKeepScreenUnlock=data.getBoolean(IS_KEEP_SCREEN_UNLOCK,false);
        mInStealthMode = data.getBoolean(IS_IN_STEALTH_MODE, false);

        description=data.getString(DESCRIPTION);
        if(description==null)
        	switch (mInputType) {
			case INPUT_TYPE_SETTING:
				description=getString(R.string.lock_pattern_setting_description);
				break;
			case INPUT_TYPE_AUTHENTICATE:
			default:
				description=getString(R.string.lock_pattern_auth_description);
				break;
			}
        if(mInputType==INPUT_TYPE_AUTHENTICATE&&mPassword==null){   
        	Log.w(TAG, "the input-type of INPUT_TYPE_AUTHENTICATE need a password");
        	finish();
        }else{
        	// An unknown DIGEST_TYPE value falls to the default branch, which means no digest.
        	String algorithm = null;
            switch (mDigestType) {
                case DIGEST_TYPE_MD5:
                    algorithm = "md5";
                    break;
                case DIGEST_TYPE_SHA1:
                    algorithm = "sha1";
                    break;
                case DIGEST_TYPE_SHA256:
                    algorithm = "sha256";
                    break;
                case DIGEST_TYPE_NONE:
                default:
                    algorithm=null;
            }
            try {
                mMessageDigest = algorithm==null?null:MessageDigest.getInstance(algorithm);
            } catch (NoSuchAlgorithmException e) {
                Log.w(TAG, "",e);
                mMessageDigest=null;
            }
            mListener=data.getSerializable(ON_FINISH_LISTENER);
        }        		
	}

	private void initLockPatternView() {
        mLockPatternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
        mLockPatternView.setOnPatternListener(this);
        mLockPatternView.reset();
        mLockPatternView.setInStealthMode(mInStealthMode);
        mLockPatternView.setTactileFeedbackEnabled(false);
    }

    @Override
    public void onPatternStart() {
        lockOrientation();
        refreshInputTime();
    }

    private void lockOrientation() {
        // Saves the requested orientation so unlockOrientation can restore it after the pattern
        // ends.
        mOrientation = getRequestedOrientation();
        switch (mOrientation) {
            // The value is compared with the Configuration portrait and landscape constants; on a
            // match the matching fixed screen orientation is requested.
            case Configuration.ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }

    private void unlockOrientation() {
        setRequestedOrientation(mOrientation);
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<Cell> pattern) {
        refreshInputTime();
    }

    @Override
    public void onPatternDetected(List<Cell> pattern) {
        String patternStr = PatternEncoder.encode(pattern);
        // The orientation is released before validation, so even a rejected short pattern restores
        // it.
        unlockOrientation();
        if (isPasswordAvailable(patternStr)) {
            String inputPassword = getInputPassword(patternStr);
            switch (mInputType) {
                case INPUT_TYPE_SETTING:
                    handleSettingPassword(inputPassword);
                    break;
                case INPUT_TYPE_AUTHENTICATE:
                default:
                    handleAuth(inputPassword);
                    break;
            }
            // Only accepted patterns restart the timer. Each restart posts one more delayed task,
            // and earlier ones stay queued until they run or onDestroy clears them.
            startAutoFinishTimerIfNeed();
        }
    }
    private void startAutoFinishTimerIfNeed(){
        if(mAutoFinishTime!=0){
            //超时后自动结束
            mHandler.postDelayed(new FinishTimeoutTask(this), mAutoFinishTime);
        }
    }
    private void refreshInputTime() {
        mInputTime=System.currentTimeMillis();
    }
    /**
     * 如果输入超时，自动关闭本activity
     */
    final void finishIfTimeOut(){
        // The time is measured from the last touch, not from when the timer was posted. If the
        // user touched the grid after the delay began, less than mAutoFinishTime has passed and
        // nothing happens.
        if(!isFinishing()&&(System.currentTimeMillis()-mInputTime)>=mAutoFinishTime)
            finish();
    }
    private boolean isPasswordAvailable(String password) {
        boolean result = true;
        // The length of the encoded pattern string is checked before any digest is applied, so a
        // digest's fixed length cannot hide a short pattern.
        if (password.length() < mMinInputCount) {
            // The format argument fills the minimum count into the message.
            setDescription(getString(R.string.lock_pattern_password_too_less,
                    mMinInputCount));
            mLockPatternView.setDisplayMode(DisplayMode.Wrong);
            result = false;
        }
        return result;
    }

    protected void onSettingFirstPassword(String password){/*do nothing*/}
    /**
     * Two-step entry: the first pattern is kept in mPassword, and the second must equal it. For
     * example, A then A gives RESULT_OK with PASSWORD=A in the result Intent, while A then B
     * clears mPassword so the next pattern starts over as a first entry.
     */
    private void handleSettingPassword(String inputPassword) {			
        if (mPassword == null) {
            mPassword = inputPassword;
            setDescription(R.string.lock_pattern_confirm_password);
            onSettingFirstPassword(mPassword);
        } else if (mPassword.equals(inputPassword)) {
            setDescription(R.string.lock_pattern_password_success);
            if(mData!=null)
            	mData.putString(PASSWORD, inputPassword);
            Intent intent = new Intent();
            intent.putExtra(PASSWORD, inputPassword);
            setResultEx(RESULT_OK, intent);
            finish();
        } else {
            setDescription(R.string.lock_pattern_password_not_match);
            mLockPatternView.setDisplayMode(DisplayMode.Wrong);
            mPassword = null;
        }
    }
    
    protected void onSuccessHandleAuth(String inputPassword){/*do nothing*/}
    private void handleAuth(String inputPassword) {      
        // While cooling down even a correct pattern is refused, and refusals in that time do not
        // add to mErrorCount.
        boolean coolingDown = SystemClock.elapsedRealtime() < mCoolDownUntil;
        if (!coolingDown && (inputPassword.equals(mPassword)||inputPassword.equals(mSecondPassword))) {
            setDescription(R.string.lock_pattern_auth_success);
            onSuccessHandleAuth(inputPassword);
            setResultEx(RESULT_OK);
            finish();
        } else {
            // after mCoolDownCount wrong patterns in a row, every pattern is refused for mCoolDownTime
            if (!coolingDown && ++mErrorCount >= mCoolDownCount) {
                mErrorCount = 0;
                mCoolDownUntil = SystemClock.elapsedRealtime() + mCoolDownTime;
            }
            setDescription(R.string.lock_pattern_auth_fail);
            mLockPatternView.setDisplayMode(DisplayMode.Wrong);
        }
    }

    /**
     * Empty hook that receives every status message, including the formatted too-short text; a
     * subclass overrides it to display them.
     */
    protected void setDescription(String text){/*do nothing*/}
    private void setDescription(int resId) {
        setDescription(getString(resId));
    }

    private String getInputPassword(String patternInput) {
        // With a digest, the bytes of the encoded pattern in the platform default charset are
        // hashed and then converted by HexUtils.toHex. An expected PASSWORD must therefore be
        // given in that same form for the chosen DIGEST_TYPE.
        return mMessageDigest != null ? HexUtils.toHex(mMessageDigest.digest(patternInput.getBytes())) :
        	patternInput;
    }

    /**
     * The password must be in the form getInputPassword produces; with the default DIGEST_TYPE
     * that is the raw encoded pattern.
     */
    public static Intent getAuthIntent(Context context, String password) {
        Intent intent = new Intent(context, LockPatternActivity.class);
        intent.putExtra(INPUT_TYPE, INPUT_TYPE_AUTHENTICATE);
        intent.putExtra(PASSWORD, password);
        return intent;
    }

    public static Intent getSettingIntent(Context context) {
        Intent intent = new Intent(context, LockPatternActivity.class);
        intent.putExtra(INPUT_TYPE, INPUT_TYPE_SETTING);
        return intent;
    }
    
    @Override
    public void finish(){    	
    	super.finish();
    	// Runs after super.finish() on every exit path, including timeouts and setup failures.
    	// mData is null when the Intent carried no extras.
    	onFinish(mResultCode,mData);
    }
    
    private void setResultEx(int resultCode){
    	setResult(resultCode);
    	mResultCode=resultCode;
    }
    private void setResultEx(int resultCode,Intent data){
    	setResult(resultCode,data);
    	mResultCode=resultCode;
    }
    
    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
    	if(keyCode==KeyEvent.KEYCODE_BACK)
    		setResultEx(RESULT_VALUE);
    	return super.onKeyDown(keyCode, event);
    }
    
    /**
     * 在结束activity时调用，通过反射调用监听器上带FinishCallback注解的方法。
     * 调用时抛出的异常会被记录并忽略。
     * @see FinishCallback
     * @param resultCode
     * @param data
     */
    protected void onFinish(int resultCode,Bundle data) {
		if (mListener != null) {
			// getMethods lists public methods, including inherited ones, in no fixed order. If
			// several carry FinishCallback, which one is used is not defined.
			Method[] method = mListener.getClass().getMethods();
			Method finishMethod = null;
			for (Method m : method) {
				if (m.getAnnotation(FinishCallback.class) != null) {
					finishMethod = m;
					break;
				}
			}
			if (finishMethod != null) {
				try {
					// The annotated method must accept (activity, int or Integer result code,
					// Bundle). The int is autoboxed for the reflective call.
					finishMethod.invoke(mListener,
							new Object[] { this, resultCode, data });
				} catch (Exception e) {
					Log.w(TAG, "error onFinish", e);					
				}
			}
		}
    }
    
    protected final LockPatternView getLockPatternView(){
    	return mLockPatternView;
    }

}
