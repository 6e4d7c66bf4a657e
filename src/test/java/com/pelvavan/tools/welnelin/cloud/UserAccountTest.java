package com.pelvavan.tools.welnelin.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.DataMgrActivity;
import com.pelvavan.tools.welnelin.ui.user.AvatarCropActivity;
import com.pelvavan.tools.welnelin.ui.user.BindActivity;
import com.pelvavan.tools.welnelin.ui.user.GenderActivity;
import com.pelvavan.tools.welnelin.ui.user.LoginAccountActivity;
import com.pelvavan.tools.welnelin.ui.user.NicknameActivity;
import com.pelvavan.tools.welnelin.ui.user.RegisterActivity;
import com.pelvavan.tools.welnelin.ui.user.RetrievePasswordActivity;
import com.pelvavan.tools.welnelin.ui.user.UpdatePasswordActivity;
import com.pelvavan.tools.welnelin.ui.user.UserCenterActivity;
import com.pelvavan.tools.welnelin.ui.user.UserProfileActivity;
import com.welnelin.api.server.ApiServer;

/**
 * The user account against the stand-in of the app's server: register, log in and out, password,
 * profile and binding, all reached from the data screen of the home grid.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

	private ApiServer server;
	private UserLogic users;

	@Before
	public void setUp() throws Exception {
		Cloud.freshInstall();
		server = ApiServer.start();
		System.setProperty("welnelin.api.root", server.getRoot());
		users = LogicFactory.getUserLogic(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty("welnelin.api.root");
		Program.deleteDatabase();
	}

	private DataMgrActivity openDataScreen() {
		HomeActivity home = Program.startHome();
		Program.clickItem(home.getWindow().getDecorView(), home.getString(R.string.activity_title_admin));
		return Cloud.open(home, DataMgrActivity.class);
	}

	private UserCenterActivity openUserCentre() {
		DataMgrActivity dataMgr = openDataScreen();
		Cloud.click(dataMgr, R.id.avatar);
		return Cloud.open(dataMgr, UserCenterActivity.class);
	}

	/** Clicks "send verify code" and waits for the code that this click sent (not one sent before). */
	private String sendCode(Activity screen, final String account) {
		final String before = server.getVerifyCode(account);
		Cloud.click(screen, R.id.send_verify_code);
		Cloud.await("verify code", new Callable<Boolean>() {
			public Boolean call() {
				String code = server.getVerifyCode(account);
				return code != null && !code.equals(before);
			}
		});
		return server.getVerifyCode(account);
	}

	@Test
	public void registerShowsAccountInUserCentre() {
		DataMgrActivity dataMgr = openDataScreen();
		// signed out, the avatar that opens sign-in shows the default image
		assertNotNull(((ImageView) dataMgr.findViewById(R.id.avatar)).getDrawable());
		Cloud.click(dataMgr, R.id.avatar);
		LoginAccountActivity login = Cloud.open(dataMgr, LoginAccountActivity.class);
		Cloud.click(login, R.id.register);
		RegisterActivity register = Cloud.open(login, RegisterActivity.class);
		Cloud.type(register, R.id.user_account, "ann@mail.example");
		Cloud.type(register, R.id.verify_code, sendCode(register, "ann@mail.example"));
		Cloud.type(register, R.id.user_password, "secret1");
		Cloud.click(register, R.id.register);
		Cloud.awaitFinish(register);
		Cloud.returnResult(login, register);
		assertTrue(login.isFinishing());

		Cloud.click(dataMgr, R.id.avatar);
		UserCenterActivity centre = Cloud.open(dataMgr, UserCenterActivity.class);
		assertEquals("ann@mail.example", Cloud.text(centre, R.id.email));
		assertEquals("ann@mail.example", Cloud.text(centre, R.id.account_user_profile_name));
	}

	@Test
	public void loginChangePasswordLogout() {
		Cloud.signUp(server, "bob@mail.example", "secret1");
		UserCenterActivity centre = openUserCentre();
		Cloud.click(centre, R.id.field_update_password);
		UpdatePasswordActivity update = Cloud.open(centre, UpdatePasswordActivity.class);
		Cloud.type(update, R.id.old_password, "secret1");
		Cloud.type(update, R.id.new_password, "secret2");
		Cloud.type(update, R.id.confirm_password, "secret2");
		Cloud.click(update, R.id.save);
		Cloud.awaitFinish(update);
		assertEquals(update.getString(R.string.user_account_password_update_success), Cloud.toast());

		Cloud.click(centre, R.id.logout);
		Cloud.clickInDialog(R.string.button_yes);
		Cloud.awaitFinish(centre);
		assertFalse(users.isLoggedIn());
		Cloud.open(centre, HomeActivity.class);

		DataMgrActivity dataMgr = openDataScreen();
		Cloud.click(dataMgr, R.id.avatar);
		final LoginAccountActivity login = Cloud.open(dataMgr, LoginAccountActivity.class);
		Cloud.type(login, R.id.user_account, "bob@mail.example");
		Cloud.type(login, R.id.user_password, "secret2");
		Cloud.click(login, R.id.login);
		Cloud.awaitFinish(login);
		assertTrue(users.isLoggedIn());
		assertEquals("bob@mail.example", users.getAuthEntity().getUserAccount().getEmail());
		Cloud.open(login, DataMgrActivity.class);
	}

	@Test
	public void profileNicknameGenderAvatar() throws Exception {
		Cloud.signUp(server, "cat@mail.example", "secret1");
		UserCenterActivity centre = openUserCentre();
		Cloud.click(centre, R.id.field_user_profile);
		UserProfileActivity profile = Cloud.open(centre, UserProfileActivity.class);

		Cloud.click(profile, R.id.field_nickname);
		NicknameActivity nickname = Cloud.open(profile, NicknameActivity.class);
		assertEquals("cat@mail.example", Cloud.text(nickname, R.id.text));
		Cloud.type(nickname, R.id.text, "Cat");
		Cloud.click(nickname, R.id.right_title);
		Cloud.awaitFinish(nickname);

		Cloud.click(profile, R.id.field_gender);
		GenderActivity gender = Cloud.open(profile, GenderActivity.class);
		Cloud.click(gender, R.id.field_female);
		Cloud.awaitFinish(gender);

		UserProfileActivity again = Program.open(new Intent(profile, UserProfileActivity.class), UserProfileActivity.class);
		assertEquals("Cat", Cloud.text(again, R.id.nickname));
		assertEquals(again.getString(R.string.gender_female), Cloud.text(again, R.id.gender));

		// avatar: no camera here, so a picture from the album, cropped
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File picture = new File(again.getCacheDir(), "me.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Cloud.click(again, R.id.field_avatar);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		ShadowLooper.idleMainLooper();
		Intent album = shadowOf(again).getNextStartedActivityForResult().intent;
		shadowOf(again).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		AvatarCropActivity crop = Cloud.open(again, AvatarCropActivity.class);
		Cloud.click(crop, R.id.btn_save);
		assertTrue(crop.isFinishing());
		Cloud.returnResult(again, crop);
		Cloud.await("avatar", new Callable<Boolean>() {
			public Boolean call() {
				return users.getUserProfile().getAvatar() != null;
			}
		});
		assertTrue(new File(Uri.parse(users.getUserProfile().getAvatar()).getPath()).length() > 0);
	}

	@Test
	public void retrievePasswordAndBindPhone() {
		Cloud.signUp(server, "dan@mail.example", "secret1");
		UserCenterActivity centre = openUserCentre();
		Cloud.click(centre, R.id.field_bind_phone);
		BindActivity bind = Cloud.open(centre, BindActivity.class);
		Cloud.type(bind, R.id.account, "13800138000");
		Cloud.type(bind, R.id.verify_code, sendCode(bind, "13800138000"));
		Cloud.click(bind, R.id.bind);
		Cloud.awaitFinish(bind);

		// the phone now signs in too, after a password reset by e-mail code
		Cloud.click(centre, R.id.logout);
		Cloud.clickInDialog(R.string.button_yes);
		Cloud.awaitFinish(centre);
		DataMgrActivity dataMgr = openDataScreen();
		Cloud.click(dataMgr, R.id.avatar);
		LoginAccountActivity login = Cloud.open(dataMgr, LoginAccountActivity.class);
		Cloud.click(login, R.id.retrieve_password);
		RetrievePasswordActivity retrieve = Cloud.open(login, RetrievePasswordActivity.class);
		Cloud.type(retrieve, R.id.user_account, "dan@mail.example");
		Cloud.type(retrieve, R.id.verify_code, sendCode(retrieve, "dan@mail.example"));
		Cloud.type(retrieve, R.id.user_password, "newpass1");
		Cloud.click(retrieve, R.id.register);
		Cloud.awaitFinish(retrieve);

		Cloud.type(login, R.id.user_account, "13800138000");
		Cloud.type(login, R.id.user_password, "newpass1");
		Cloud.click(login, R.id.login);
		Cloud.awaitFinish(login);
		assertEquals("13800138000", users.getAuthEntity().getUserAccount().getPhone());
	}

	private void assertToast(Activity activity, int textId) {
		assertEquals(activity.getString(textId), Cloud.toast());
	}

	@Test
	public void accountMistakesAreRefused() {
		Cloud.signUp(server, "eve@mail.example", "secret1");
		UserCenterActivity centre = openUserCentre();

		// a short digit string is no phone number: no code is sent
		Cloud.click(centre, R.id.field_bind_phone);
		BindActivity bind = Cloud.open(centre, BindActivity.class);
		Cloud.type(bind, R.id.account, "12345");
		Cloud.click(bind, R.id.send_verify_code);
		assertToast(bind, R.string.user_account_phone_error);
		assertNull(server.getVerifyCode("12345"));

		Cloud.click(centre, R.id.field_update_password);
		final UpdatePasswordActivity update = Cloud.open(centre, UpdatePasswordActivity.class);
		Cloud.type(update, R.id.old_password, "secret1");
		Cloud.type(update, R.id.new_password, "secret2");
		Cloud.type(update, R.id.confirm_password, "secret3");
		Cloud.click(update, R.id.save);
		assertToast(update, R.string.user_account_password_diff);
		Cloud.type(update, R.id.old_password, "wrong1");
		Cloud.type(update, R.id.confirm_password, "secret2");
		Cloud.click(update, R.id.save);
		Cloud.await("old password refused", new Callable<Boolean>() {
			public Boolean call() {
				return update.getString(R.string.user_account_password_old_error).equals(
						Cloud.toast());
			}
		});
		assertFalse(update.isFinishing());

		// registering the same e-mail again, then with a wrong code
		DataMgrActivity dataMgr = openDataScreen();
		LoginAccountActivity login = Program.open(new Intent(dataMgr, LoginAccountActivity.class),
				LoginAccountActivity.class);
		Cloud.click(login, R.id.login);
		assertToast(login, R.string.user_account_register_error_account);
		final RegisterActivity register = Program.open(new Intent(login, RegisterActivity.class), RegisterActivity.class);
		Cloud.type(register, R.id.user_account, "eve@mail.example");
		Cloud.type(register, R.id.user_password, "secret1");
		Cloud.click(register, R.id.register);
		assertToast(register, R.string.user_account_register_empty_verify_code);
		Cloud.type(register, R.id.verify_code, "000000");
		Cloud.click(register, R.id.register);
		Cloud.await("existing account refused", new Callable<Boolean>() {
			public Boolean call() {
				return register.getString(R.string.user_account_exist).equals(Cloud.toast());
			}
		});
		Cloud.type(register, R.id.user_account, "fay@mail.example");
		Cloud.click(register, R.id.register);
		Cloud.await("wrong code refused", new Callable<Boolean>() {
			public Boolean call() {
				return register.getString(R.string.user_account_verify_code_error).equals(
						Cloud.toast());
			}
		});
		assertFalse(register.isFinishing());
		assertEquals("eve@mail.example", users.getAuthEntity().getUserAccount().getEmail());
	}
}
