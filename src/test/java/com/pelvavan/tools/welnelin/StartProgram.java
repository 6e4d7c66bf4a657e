package com.pelvavan.tools.welnelin;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.global.Constants;
import com.pelvavan.tools.welnelin.ui.common.PirateActivity;

/**
 * Starts the program in its host, as Android does: the application, then the launcher activity.
 * With -Dscreen=full.class.Name the launcher is told to open that screen after its checks; as this
 * copy is unsigned it opens PirateActivity, and the named screen is then opened behind the check.
 * Prints the texts each screen shows and saves it as target/screens/&lt;name&gt;.png. Run: mvn -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

	@Test
	public void start() throws Exception {
		App app = (App) RuntimeEnvironment.getApplication();
		System.out.println("Started " + app.getClass().getName());
		String screen = System.getProperty("screen");
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
		if (launchers.isEmpty()) {
			System.out.println("No launcher activity in the manifest yet");
			return;
		}
		Intent start = new Intent(main).setClassName(app, launchers.get(0).activityInfo.name);
		if (screen != null) {
			// named the way LoginActivity.startActivity names the screen to open after the launcher's checks
			start.putExtra(Constants.EXTRA_KEY_AFTER_LOGIN_REDIRECT_CLASS, Class.forName(screen));
		}
		Activity launcher = Robolectric.buildActivity(activityClass(start), start).setup().get();
		if (screen == null) {
			follow(launcher);
			return;
		}
		show(launcher);
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		show(Robolectric.buildActivity(PirateActivity.class, Shadows.shadowOf(launcher).peekNextStartedActivity()).setup().get());
		// the copy check stays in force: the named screen is opened behind it, as the tests do
		Intent behind = Program.behindCheck(launcher);
		follow(Program.open(behind, activityClass(behind)));
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}

	/** Shows the screen, then the screens the program opens by itself (splash, home, first-run guides). */
	private static void follow(Activity activity) throws Exception {
		show(activity);
		for (int i = 0; i < 5; i++) {
			ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
			Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
			if (next == null || next.getComponent() == null) {
				break;
			}
			activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
			show(activity);
		}
	}

	private static void show(Activity activity) throws Exception {
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		System.out.println("Screen " + activity.getClass().getName() + ":");
		printTexts(root);
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		File png = new File(dir, activity.getClass().getSimpleName() + ".png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Saved " + png.getPath());
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
