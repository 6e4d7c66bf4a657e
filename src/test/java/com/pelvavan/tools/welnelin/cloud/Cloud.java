package com.pelvavan.tools.welnelin.cloud;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavan.tools.welnelin.Program;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.AuthEntity;
import com.welnelin.api.entity.VoidEntity;
import com.welnelin.api.server.ApiServer;

/**
 * Test helper for the cloud screens: waits for work that the app runs on background threads and
 * posts back to the main thread (HTTP calls to the stand-in servers), types and clicks.
 */
final class Cloud {

	/** Classes that keep the program's shared objects (each holding the context it was made with). */
	private static final String[] SINGLETONS = { "com.welnelin.api.WelneLinApiFactory", "com.talmelio.WebAppFactory",
			"com.pelvavan.tools.welnelin.logic.backup.TalmeLioManager",
			"com.pelvavan.tools.welnelin.utils.DownloadManager", "com.pelvavan.tools.welnelin.ui.ToastUtils",
			"com.pelvavan.tools.welnelin.ui.AppModelManager", "com.pelvavan.tools.welnelin.ui.ModelManager",
			"com.pelvavan.tools.welnelin.ui.theme.ThemeManager" };

	private Cloud() {
	}

	/** A fresh install in a fresh process (Program.freshInstall). */
	static void freshInstall() throws Exception {
		Program.freshInstall(SINGLETONS);
	}

	/** Runs the main looper until the condition holds; fails after 15 s. */
	static void await(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		try {
			while (!condition.call()) {
				assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
				ShadowLooper.idleMainLooper();
				Thread.sleep(20);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		ShadowLooper.idleMainLooper();
	}

	/** Waits until the screen has finished itself. */
	static void awaitFinish(final Activity activity) {
		await(activity.getClass().getSimpleName() + " to finish", new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The text of the toast shown last (the app shows most of its texts in one shared toast with its
	 * own view; a plain text toast has no view).
	 */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		TextView text = toast.getView() == null ? null : (TextView) toast.getView().findViewById(R.id.text);
		return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
	}

	/** Waits for the next toast (one shown after this call began) and gives its text. */
	static String awaitToast(Runnable action) {
		final int before = ShadowToast.shownToastCount();
		action.run();
		await("a toast", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.shownToastCount() > before;
			}
		});
		return toast();
	}

	/**
	 * Opens the screen of the given class once it is started (waiting for the server's answer
	 * where one is awaited); screens the program starts on its own meanwhile (the first-run guide
	 * of the home screen) are passed over.
	 */
	static <T extends Activity> T open(final Activity from, final Class<T> expected) {
		final Intent[] found = new Intent[1];
		await(expected.getSimpleName() + " to start", new Callable<Boolean>() {
			public Boolean call() {
				Intent intent;
				while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
					if (expected.getName().equals(intent.getComponent().getClassName())) {
						found[0] = intent;
						return true;
					}
				}
				return false;
			}
		});
		return Program.open(found[0], expected);
	}

	/** Clicks the button with the given text in the dialog shown last. */
	static void clickInDialog(int textId) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("no dialog shown", dialog);
		String text = RuntimeEnvironment.getApplication().getString(textId);
		TextView button = Program.findText(dialog.getWindow().getDecorView(), text);
		assertNotNull("no button " + text, button);
		button.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Hands the result of a finished screen back to the screen that started it for a result. */
	static void returnResult(Activity caller, Activity finished) {
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** Registers an e-mail account through the app's own API, which signs the app in. */
	static void signUp(final ApiServer server, final String email, String password) {
		final boolean[] done = new boolean[1];
		WelneLinApiFactory.getAccountApi(RuntimeEnvironment.getApplication()).sendEmailCode(email, true,
				new ApiDataResult<VoidEntity>() {
					public void onSuccessResult(VoidEntity v) {
						done[0] = true;
					}

					public void onFailureResult(int code, String message) {
						throw new AssertionError(message);
					}
				});
		await("verify code", new Callable<Boolean>() {
			public Boolean call() {
				return done[0];
			}
		});
		done[0] = false;
		WelneLinApiFactory.getAccountApi(RuntimeEnvironment.getApplication()).registerByEmail(email, password,
				server.getVerifyCode(email), new ApiDataResult<AuthEntity>() {
					public void onSuccessResult(AuthEntity auth) {
						done[0] = true;
					}

					public void onFailureResult(int code, String message) {
						throw new AssertionError(message);
					}
				});
		await("sign up", new Callable<Boolean>() {
			public Boolean call() {
				return done[0];
			}
		});
		assertTrue(LogicFactory.getUserLogic(RuntimeEnvironment.getApplication()).isLoggedIn());
	}
}
